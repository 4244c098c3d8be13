/*
 * Unpaid-order details, Serializable so they can travel in an Intent.
 */
package com.sw.chatgpt.core.chat.bean

import java.io.Serializable

class UnPayBean(var orderNo: String, var goodsName: String, var price: String, var outDate: Long) : Serializable
