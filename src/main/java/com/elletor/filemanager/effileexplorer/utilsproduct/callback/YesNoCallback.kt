/*
 * Receives a yes or no answer, one method for each.
 */
package com.elletor.filemanager.effileexplorer.utilsproduct.callback

interface YesNoCallback {
    fun yes()
    fun no()
}
