package com.selvoro.baseviews.utils
