/*
 * Serializable list of create categories, each an id and a title.
 */
package com.sw.chatgpt.core.main.create.bean

import java.io.Serializable

class CreateTypeBean(val list: ArrayList<Item> = ArrayList()) : Serializable {
    class Item(val id: Int, val title: String) : Serializable
}
