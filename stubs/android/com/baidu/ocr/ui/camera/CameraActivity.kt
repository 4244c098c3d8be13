// Stand-in for the OCR SDK's camera screen: "takes" the picture named by the System property stub.camera.picture.
package com.baidu.ocr.ui.camera

import android.app.Activity
import android.os.Bundle
import java.io.File

class CameraActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picture = System.getProperty("stub.camera.picture")?.let { File(it) }
        val out = intent.getStringExtra("outputFilePath")
        // RESULT_CANCELED (the default) without a picture
        if (picture != null && picture.isFile && out != null) {
            picture.copyTo(File(out), true)
            setResult(RESULT_OK)
        }
        finish()
    }
}
