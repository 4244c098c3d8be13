/*
 * Wrapper for a list of create items, empty when none is given.
 */
package com.sw.chatgpt.core.main.create.bean

class CreateListBean(val list: ArrayList<CreateItem> = ArrayList())
