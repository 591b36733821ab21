package com.selvoro.core.utils
