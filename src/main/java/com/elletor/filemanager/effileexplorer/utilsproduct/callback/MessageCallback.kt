/*
 * Receives a two-way answer, cancel or agree, one method each.
 */
package com.elletor.filemanager.effileexplorer.utilsproduct.callback

interface MessageCallback {
    fun cancel()
    fun agree()
}
