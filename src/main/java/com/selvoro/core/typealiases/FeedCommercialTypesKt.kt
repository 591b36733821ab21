package com.selvoro.core.typealiases
