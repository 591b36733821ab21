// Stand-in for the Urban Airship SDK's start-up provider, which no registry serves: the system creates it before
// the Application's onCreate (the manifest declares it, as the SDK's manifest would), and it takes off with the
// autopilot class that the manifest's meta-data names. It serves no content.
package com.urbanairship.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.urbanairship.Autopilot

class UrbanAirshipProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        Autopilot.automaticTakeOff(context!!.applicationContext as Application)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
