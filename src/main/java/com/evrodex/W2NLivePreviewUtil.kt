/*
 * Holds a DataObjects reference and declares live-preview methods whose bodies, as shown, do
 * nothing, with mergeJsonObjects returning null and livePreviewRemoved returning false.
 */
package com.evrodex

import core.DataObjects

import kotlinx.serialization.json.JsonObject

class W2NLivePreviewUtil(val dataObject: DataObjects) {
    fun mergeJsonObjects(base: JsonObject, update: JsonObject): JsonObject? {
        return null
    }

    fun handlePreviewAndRequestId(previewId: String?, requestId: Boolean = true) {

    }

    fun initLivePreviewWebSocketWithPreviewToken(previewId: String, requestId: String) {

    }

    fun handlePreviewDataAndInvoking(mergedJson: JsonObject, previewId: String?, invoking: Boolean = false) {

    }

    fun livePreviewRemoved() : Boolean {
        return false
    }
}
