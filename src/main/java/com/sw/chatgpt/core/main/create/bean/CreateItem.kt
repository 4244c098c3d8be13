/*
 * Serializable create entry; img is mutable, so its picture address can be replaced after the item
 * is built.
 */
package com.sw.chatgpt.core.main.create.bean

import java.io.Serializable

class CreateItem(val id: Int, val title: String, var img: String) : Serializable
