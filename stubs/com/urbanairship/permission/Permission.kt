// Stand-in for the Urban Airship SDK's permissions, which no registry serves.
package com.urbanairship.permission

enum class Permission { DISPLAY_NOTIFICATIONS }

enum class PermissionStatus { GRANTED, DENIED, NOT_DETERMINED }

class PermissionRequestResult(val permissionStatus: PermissionStatus)
