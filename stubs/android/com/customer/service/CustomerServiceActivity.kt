// Stand-in for the third-party customer-service chat: a screen showing the access id and visitor line it was given.
package com.customer.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

class CustomerServiceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "${intent.getStringExtra("accessId")}\n${intent.getStringExtra("visitor")}"
        })
    }

    companion object {
        fun start(context: Context, accessId: String, visitor: String, userId: String) {
            context.startActivity(Intent(context, CustomerServiceActivity::class.java)
                .putExtra("accessId", accessId).putExtra("visitor", visitor).putExtra("userId", userId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
