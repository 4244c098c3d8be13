/*
 * Holds the app's network addresses as compile-time string constants. Most are relative paths made
 * by joining a section prefix (chat/, app/, customer/, config/) with an endpoint name, and the
 * caller must join them to BASE_URL or BASE_URL_STREAM. A few are absolute: they are built from
 * the private static base, built on the separate feedback host, or written out in full, and they
 * are used as they are. URL_FEEDBACK_RECORD ends with a uid query key, so the caller appends the
 * uid value.
 */
package com.sw.chatgpt.http

object HttpConstant {
    /**
     * Relative constants resolve against this base. For example, SEND_CHAT_MSG becomes this base
     * followed by chat/stream/sendMsg.
     */
    const val BASE_URL = "https://www.chat-api.example/miniapp/"

    /**
     * Holds the same string as BASE_URL, so stream endpoints currently reach the same host and
     * path.
     */
    const val BASE_URL_STREAM = "https://www.chat-api.example/miniapp/"

    /**
     * This is private, so code outside this object reaches the static host only through the
     * absolute constants built from it.
     */
    private const val BASE_URL_STATIC = "https://www.static-cdn.example/static/"

    /**
     * The trailing slash matters: without it, "chat" plus "login" would give chatlogin instead of
     * chat/login.
     */
    private const val URL_CHAT = "chat/"

    private const val URL_CUSTOMER = "customer/"

    private const val URL_APP = "app/"
    const val URL_GET_WISHES_LIST = URL_APP + "getWishesList"
    const val URL_ADD_WISHES = URL_APP + "addWishes"

    /**
     * Only FEEDBACK is built on this host.
     */
    private const val HOST_PROMISUS = "https://www.chat-api.example/promisus/"

    /**
     * Only URL_GET_RANDOM_IMG uses this prefix.
     */
    private const val URL_CONFIG = "config/"

    //聊天
    const val SEND_CHAT_MSG = URL_CHAT + "stream/sendMsg"

    //AI绘图
    const val AI_CREATE = URL_CHAT + "stream/aiCreateNew1"

    //AI助手
    const val SEND_AI_ASSISTANT_MSG = URL_CHAT + "stream/aiAssistantNew"

    //AI云绘图（美女生成器）
    const val URL_AI_CREATE_PICTURE = BASE_URL_STATIC + "chat/chatbot/chatbot.json"

    //判断星球，node环境评论-敏感文字
    const val URL_GET_COMMENT = URL_CHAT + "getAppraiseList"

    //配置，如 闪屏广告
    const val SHOW_AD = URL_CHAT + "getChatConfig"

    //随机获取图片
    const val URL_GET_RANDOM_IMG = URL_CONFIG + "randomImg"
    const val URL_USER_AGREEMENT = BASE_URL_STATIC + "html/ai_mzsm.html"

    //默认 用户头像
    const val URL_DEFAULT_HEAD = BASE_URL_STATIC + "head/ai_head.png"
    const val URL_ALL_DEFAULT_HEAD = BASE_URL_STATIC + "head/head.png"

    //获取创建类型；
    const val GET_AI_CREATE_TYPES = URL_CHAT + "getAICreateTypes"

    //根据类型获取创建类型的图片列表；//获取所有已创建的
    const val GET_AI_CREATE_LISTS_BY_TYPE = URL_CHAT + "getAICreateListsByType"

    //根据类型获取创建类型列表
    const val GET_AI_CREATE_ITEMS = URL_CHAT + "getAICreateItems"

    //获取用户创建列表，用于显示历史记录；
    const val GET_USER_AI_CREATE_LISTS = URL_CHAT + "getUserAICreateLists"

    //删除AI创建的内容；
    const val DELETE_AI_CREATE = URL_CHAT + "deleteAICreate"

    //获取 ai 助手类型
    const val GET_AI_ASSIST_TYPES = URL_CHAT + "getAIAssistTypes"

    //根据类型获取 ai 助手列表；
    const val GET_ASSISTANTS_BY_TYPE = URL_CHAT + "getAIAssistByType"

    //获取聊天列表；
    const val QUERY_AI_LISTS = URL_CHAT + "queryAILists"

    //获取未支付的订单
    const val GET_UN_PAY_ORDER = URL_CHAT + "getUnpayOrderNew"

    //获取会员价格超值打折信息
    const val GET_MEMBER_MONEY_LIST = URL_CHAT + "getMemberMoneyList"

    //创建阿里支付订单,并返回订单信息；获取支付信息；
    const val CREATE_ALI_PAY_ORDER = URL_CHAT + "createAliPayOrder"

    const val GET_ALIPAY_INFO = URL_CHAT + "getAlipayInfo"

    //查询支付状态，支付成功之后，刷新本地会员信息；
    const val QUERY_ALI_PAY_ORDER = URL_CHAT + "queryAlipayOrder"

    //创建微信支付订单,并返回订单信息
    const val CREATE_WX_ORDER = URL_CHAT + "createWxOrder"

    //微信支付,查询订单状态
    const val QUERY_WX_ORDER = URL_CHAT + "queryWxOrder"

    const val GET_HOT_SEARCH = URL_CHAT + "getHotSearch"

    //获取热门搜索词汇
    const val GET_HOT_WORDS = URL_CHAT + "getHotWords"
    /**
     * These two are written out in full instead of built from BASE_URL_STATIC, so changing that
     * base leaves them unchanged.
     */
    const val WORD_REPLY = "https://www.static-cdn.example/static/word/reply.json"
    const val WORD_JSON = "https://www.static-cdn.example/static/word/newWord.json"

    //获取聊天跑马灯
    const val GET_CHAT_MARQUEE = URL_CHAT + "getChatMarquee"

    //检查用户创建免费次数限制
    const val GET_LIMIT_COUNT = URL_CHAT + "getLimitCount"

    //敏感词检查，违规上报
    const val VERIFY_WORD = URL_CHAT + "verifyWord"

    //登录或者注册，返回用户信息
    const val LOGIN = URL_CHAT + "login"
    const val SEND_CAPTCHA = URL_CHAT + "sendCaptcha"

    const val ADD_USER_ROLE = URL_CHAT + "addUserRole"
    const val GET_USER_ROLES = URL_CHAT + "getUserRoles"
    const val UPDATE_USER_ROLE = URL_CHAT + "updateUserRole"
    const val SUBMIT_USER_FEEDBACK = URL_CHAT + "submitUserFeedback"
    const val GET_FEEDBACK_REPLY = URL_CHAT + "getFeedBackReply"
    const val GET_LAST_FEED_BACK_REPLY = URL_CHAT + "getLastFeedBackReply"
    const val READ_FEEDBACK_REPLY = URL_CHAT + "readedFeedBackReply"
    /**
     * These sit under app/, not chat/, so they resolve to a different path below the base.
     */
    const val GET_LOGOUT_ACCOUNT = URL_APP + "getLogoutAccount"
    const val GET_VERSION_INFO = URL_APP + "getVersionInfo"

    //意见反馈的查询地址
    const val URL_FEEDBACK_RECORD = "https://www.static-pages.example/static/html/app/index.html#/pages/reply/list?uid="

    //点击历史图片，检测是否违规图片，如果违规，上报后台，并且显示平台处理中
    const val SEND_VIOLATION_INFO = URL_CHAT + "sendViolationInfoNew"
    const val SEND_RETURN_VIOLATION_INFO = URL_CHAT + "sendReturnViolationWord"
    /**
     * The customer service endpoints share the customer/ prefix and are relative like the chat
     * ones.
     */
    const val CUSTOMER_SERVICE = URL_CUSTOMER + "commitInfoNew"
    const val CUSTOMER_SERVICE_REPLY_INFO= URL_CUSTOMER + "replyList"
    const val CUSTOMER_SERVICE_REPLY= URL_CUSTOMER + "reply"
    /**
     * This address is absolute on the other host, so it must be requested as it is and not joined
     * to BASE_URL.
     */
    const val FEEDBACK = HOST_PROMISUS + "feedback/feedback"

    //网页跳转-注销账号说明
    const val LOGOUT_ACCOUNT = URL_APP + "logoutAccount"
}
