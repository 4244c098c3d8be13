// Stand-in for the speech SDK's error: a code and its description.
package com.iflytek.cloud

class SpeechError(val code: Int, val description: String)
