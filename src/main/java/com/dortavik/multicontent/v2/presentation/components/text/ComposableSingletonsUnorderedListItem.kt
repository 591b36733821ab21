package com.dortavik.multicontent.v2.presentation.components.text
