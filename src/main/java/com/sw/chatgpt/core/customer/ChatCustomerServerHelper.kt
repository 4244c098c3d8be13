/*
 * Opens the customer-service screen from the application context, passing the access id, visitor
 * label and user id.
 */
package com.sw.chatgpt.core.customer

import com.customer.service.CustomerServiceActivity
import com.sw.chatgpt.MyApplication

class ChatCustomerServerHelper {
    fun startServer(accessId: String, visitor: String, userId: String) {
        CustomerServiceActivity.start(MyApplication.getInstance(), accessId, visitor, userId)
    }
}
