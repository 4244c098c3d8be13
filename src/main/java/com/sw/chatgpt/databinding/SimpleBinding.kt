/*
 * Base for every binding class in this package: a ViewDataBinding with no variables and no
 * observed fields. The data-binding runtime can inflate a layout and return one of these objects,
 * and no binding work ever runs. It passes 0 as the count of observable local fields, which
 * matches onFieldChange having nothing to handle. Each Impl class only gives its layout a class
 * with the expected name.
 */
package com.sw.chatgpt.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

// Hand-written in place of the data-binding compiler's output: the layouts bind no variables.
open class SimpleBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * By now the mapper has used the layout tag to choose this class, so the tag is cleared.
     * setRootTag then stores this binding on the root, where DataBindingUtil.getBinding can find
     * it later.
     */
    init {
        root.tag = null
        setRootTag(root)
    }

    /**
     * No fields are observed, so a change report never marks the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * Returning false tells callers that the layout does not use this variable id. Any setVariable
     * call is therefore ignored.
     */
    override fun setVariable(variableId: Int, variable: Any?) = false
    /**
     * There are no expressions, so no values are pushed to the views and executePendingBindings
     * has no effect.
     */
    override fun executeBindings() {}
    override fun invalidateAll() {}
    /**
     * Always false, so the framework never schedules a rebind for these layouts.
     */
    override fun hasPendingBindings() = false
}

/**
 * Each of these classes only attaches the camel-cased layout name to SimpleBinding. With the three
 * fragment Impl classes they make 41 classes, the number of mapped layouts AppBuildTest asserts.
 */
class ActivityAccountLoginBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityAnswerFeedbackListBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityCharacterListBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityChatBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityCreateCharacterBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityCreateDetailBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityCreateDetailShowBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityCreateRecordBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityCreateRecordDetailBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityCustomerReplyBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityEditWishBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityFeedbackBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityH5BindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityGuideBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityLoginBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityMainBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityPayBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivitySearchBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivitySettingBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivitySplashBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivitySubscriptionBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityUserCenterBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityWishListBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ActivityWithdrawBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class FragmentAssistantBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class FragmentAssistantListBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class IncludeToolbarBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class IncludeToolbarBlackCreateBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class IncludeToolbarBlackShareBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ItemAssistantTypeBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ItemAvatarBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ItemChatAiInfoBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ItemChatHeadBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ItemCustomerReplyBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ItemGuideBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ItemSearchAssistantBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ItemSubscriptionCommentBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
class ItemVipBindingImpl(c: DataBindingComponent?, root: View) : SimpleBinding(c, root)
