package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Loading placeholder of one touch point: a grey circle of the touch point's 100dp size above a
 * grey bar where the athlete's name goes.
 */
@Composable
fun TouchPointSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.size(100.dp).background(Color.LightGray, CircleShape))
        Box(modifier = Modifier.size(width = 72.dp, height = 12.dp).background(Color.LightGray, RoundedCornerShape(4.dp)))
    }
}
