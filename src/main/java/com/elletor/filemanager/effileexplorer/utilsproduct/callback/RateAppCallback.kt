/*
 * Receives one of three answers: later, no thanks or rate now.
 */
package com.elletor.filemanager.effileexplorer.utilsproduct.callback

interface RateAppCallback {
    fun later()
    fun noThank()
    fun rateNow()
}
