/*
 * Holds the app's server addresses as String constants: most join apiBaseUrl to a path, one is
 * built from siteBaseUrl, and the rest are literal. Fields in an interface are implicitly public,
 * static and final. Every value here is a constant expression, so the compiler folds each
 * concatenation into one string and copies it into any class that reads it. A changed base address
 * therefore takes effect only once those classes are recompiled. Several names hold identical
 * strings, for instance phoneLoginUrl and loginByPhoneUrl, so a URL value alone cannot tell which
 * name produced it.
 */
package com.gartenix.android.app;

public interface ProtocolHttp {

	// ==================大接口前缀===============================
	String siteBaseUrl = "http://site.example/";
	String apiBaseUrl = "https://service.example/api/v4/";

	//	appIndex
	String indexImageUrl = siteBaseUrl+"static/img/index.png";

	//阿里云OSS视频截帧参数
	String videoSnapshotSuffix = "?spm=a2c4g.11186623.2.1.yjOb8V&x-oss-process=video/snapshot,t_7000,f_jpg,w_800,h_600,m_fast";
	/**
	 * Like videoSnapshotSuffix above, this begins with "?", so it can only open a query string.
	 * Appended to an address that already has one, the result would contain two "?" characters, so
	 * the address it is joined to has to end at its path.
	 */
	String videoCoverSuffix = "?x-oss-process=video/snapshot,t_10000,m_fast";

	//注册协议
	String registerTreatyUrl = "http://legal.example/register_treaty.html";
	//服务协议
	String serverTreatyUrl = "http://service.example/treaty/server_treaty.html";
	//隐私协议
	String privacyUrl = "http://legal.example/treaty/privacy.html";

	//登录注册
	//手机登录
	String phoneLoginUrl=apiBaseUrl+"login/phoneLogin";
	//密码登录
	String shopLoginUrl=apiBaseUrl+"login/shopLogin";
	//手机验证码验证
	String checkCodeUrl=apiBaseUrl+"Login/checkCode";
	//接收验证码
	String getCaptchaUrl=apiBaseUrl+"other/getCaptcha";
	//验证提交账户
	String checkPhoneUrl=apiBaseUrl+"Login/checkPhone";
	//忘记密码--修改密码
	String setPasswdUrl=apiBaseUrl+"Login/setPasswd";
	//店铺历史数据判读
	String checkOldUrl=apiBaseUrl+"store/checkOld";
	//店铺商家token
	String businessTokenUrl=apiBaseUrl+"login/businessToken";
	//阿里云上传的图片里获取文件上传token
	String uploadUrl=apiBaseUrl+"Upload/upload";


//	LoginActivity
	//注册
	String registerUrl=apiBaseUrl+"register/register";
	//忘记密码
	String forgetPasswordUrl=apiBaseUrl+"login/forgetPassword";
	//登录
	String loginByPhoneUrl=apiBaseUrl+"login/phoneLogin";
	//分区（首页）
	String zoneUrl=apiBaseUrl+"StoreJoin/zone";
	//异步申请接口
	String circumApplyUrl=apiBaseUrl+"StoreJoin/circumApply";
	//入驻申请
	String joinCircumApplyUrl=apiBaseUrl+"StoreJoin/circumApply";
	//订单列表
	String orderListUrl=apiBaseUrl+"StoreOrder/orderList";
	//用户 -> 优惠券 -> 优惠券领取接口
	String addCouponUrl=apiBaseUrl+"StoreCoupon/addCoupon";
	//卖家 -> 商品 -> 出售中
	String manageGoodsUrl=apiBaseUrl+"StoreGoods/manageGoods";
	//卖家 -> 经营中/已下架商品搜索
	String manageSearchUrl=apiBaseUrl+"StoreGoods/manageSearch";
	//卖家 -> 优惠券 -> 非自营优惠券退回 / 已退回优惠券
	String backoutCouponUrl=apiBaseUrl+"StoreCoupon/backout";
	//卖家 -> 商品 -> 经营中
	String addShopGoodsUrl=apiBaseUrl+"StoreGoods/addShopGoods";
	//卖家 -> 商品 -> 经营中
	String outGoodsUrl=apiBaseUrl+"StoreGoods/outGoods";
	//卖家 -> 商品 -> 已下架
	String againUpUrl=apiBaseUrl+"StoreGoods/againxUp";
	//卖家 -> 商品 -> 单个商品信息
	String goodsOneInfoUrl=apiBaseUrl+"StoreGoods/getOneInfo";
	//系统 -> 优惠券 -> 首页
	String couponIndexUrl=apiBaseUrl+"StoreCoupon/index";
	//卖家 -> 优惠券 -> 经营中/已下架优惠券
	String couponSearchUrl=apiBaseUrl+"StoreCoupon/couponSerach";
	//卖家 -> 商品 -> 一键下架
	String moreUpUrl=apiBaseUrl+"StoreGoods/moreUp";
	//申请进度
	String progressUrl=apiBaseUrl+"StoreJoin/getProgress";
	//卖家 -> 商品 -> 编辑
	String editGoodsInfoUrl=apiBaseUrl+"StoreGoods/editInfo";
	//卖家 -> 优惠券 -> 编辑
	String couponOneInfoUrl=apiBaseUrl+"StoreCoupon/getOneInfo";
	//卖家 -> 经营中/已下架商品搜索
	String goodsSearchUrl=apiBaseUrl+"StoreGoods/goodsSearch";
	//卖家 -> 优惠券 -> 经营中优惠券
	String discountsInfoUrl=apiBaseUrl+"StoreCoupon/discountsInfo";
	//验证码验证
	String checkCaptchaUrl=apiBaseUrl+"other/checkCaptcha";
	//设置密码(忘记密码-添加分区)
	String setPassUrl=apiBaseUrl+"shopSet/setPass";
	//卖家 -> 商品 -> 出售中/已下架
	String goodsDataUrl=apiBaseUrl+"StoreData/goodsData";
	//商户退款确认
	String refundSureUrl=apiBaseUrl+"StoreOrder/refundSure";
	//商户拒绝退款
	String refuseRefundUrl=apiBaseUrl+"StoreOrder/refuseRefund";

	//活动
	//活动首页
	String activityIndexUrl=apiBaseUrl+"StoreActivity/index";
	//活动优惠信息
	String activityDiscountsInfoUrl=apiBaseUrl+"StoreActivity/discountsInfo";
	//添加活动优惠
	String addDiscountUrl=apiBaseUrl+"StoreActivity/addDiscount";
	//活动退回
	String backoutActivityUrl=apiBaseUrl+"StoreActivity/backout";
	//单个活动信息
	String activityOneInfoUrl=apiBaseUrl+"StoreActivity/getOneInfo";
	//活动优惠搜索
	String discountSearchUrl=apiBaseUrl+"StoreActivity/discountSerach";
	//活动剩余名额
	String remainingSpotsUrl=apiBaseUrl+"StoreActivity/remainingSpots";
	//活动图片
	String activityImageUrl=apiBaseUrl+"StoreActivity/getImg";

	//	常用
	//网页url
	String protocolUrl=apiBaseUrl+"show/protocol";
	//支持所有文件
	String uploadVideoUrl=apiBaseUrl+"Upload/uploadVideo";
	//商品详情
	String goodsInfoUrl=apiBaseUrl+"StoreGoods/getInfo";
	//分区保证金
	String depositInfoUrl=apiBaseUrl+"Store/depositInfo";
	//设置新密码
	String setNewPassUrl=apiBaseUrl+"Store/setNewPass";
	//绑定银行卡
	String addBankNumUrl=apiBaseUrl+"store/addBankNum";
	//缴纳分区保证金
	String depositUrl=apiBaseUrl+"Store/deposit";
	//保证金明细
	String depositListUrl=apiBaseUrl+"Store/depositList";
	//保证金提取申请
	String depositDetailUrl=apiBaseUrl+"store/depositDetail";
	//获取阿里云语音合成token
	String voiceTokenUrl=apiBaseUrl+"other/getVoiceToken";
	/**
	 * Uses the same "other/" path segment as getCaptchaUrl and voiceTokenUrl. Each path is kept
	 * exactly as written, including its letter case, which varies across these fields (for example
	 * "Login/checkCode" beside "login/phoneLogin").
	 */
	String sendMsgUrl=apiBaseUrl+"other/sendMsg";
	String isSetPassUrl=apiBaseUrl+"StoreShop/isSetPass";

//	我的信息
	//店铺首页
	String storeShopIndexUrl=apiBaseUrl+"StoreShop/index";
	//店铺设置
	String shopSetUpUrl=apiBaseUrl+"StoreShop/setUp";
	//修改密码
	String changePassUrl=apiBaseUrl+"StoreShop/changePass";
	//设置密码
	String shopSetPassUrl=apiBaseUrl+"StoreShop/setPass";
	//修改店铺名称
	String changeNameUrl=apiBaseUrl+"store/changeName";
	//绑定手机
	String changePhoneUrl=apiBaseUrl+"StoreShop/changePhone";
	//个人中心
	String storeIndexUrl=apiBaseUrl+"store/index";
	/**
	 * Sits beside storeIndexUrl under the lowercase "store/" segment, differing only in the final
	 * part, "myStore" versus "index". It is also distinct from storeShopIndexUrl, which uses
	 * "StoreShop/index".
	 */
	String myStoreUrl=apiBaseUrl+"store/myStore";
	//订单
	String storeOrderListUrl=apiBaseUrl+"store/orderList";
	//返回订单列表配送状态
	String isDispatchingUrl=apiBaseUrl+"store/isDispatching";
	/**
	 * Joins apiBaseUrl with "store/checkNameAndId" and carries no query part. Like the other
	 * endpoints here, it is a fixed path with no placeholders to fill in.
	 */
	String checkNameAndIdUrl=apiBaseUrl+"store/checkNameAndId";
	//最近30天的订单数
	String waitSumUrl=apiBaseUrl+"store/waitSum";
	//最近经营数据折线图
	String lineDataUrl=apiBaseUrl+"StoreData/lineData";
	//五日经营数据/图片
	String dayDataUrl=apiBaseUrl+"StoreData/dayData";
	//本月经营数据/图片
	String todayOrderUrl=apiBaseUrl+"StoreData/todayOrder";
	//本月经营数据/图片
	String dataTypeUrl=apiBaseUrl+"StoreData/getType";
	//订单详情
	String orderDetailUrl=apiBaseUrl+"store/orderDetail";
	//消息推送
	String commentsToPushUrl=apiBaseUrl+"StoreShop/commentsToPush";
	//消息推送-修改状态
	String commentsIsPushUrl=apiBaseUrl+"StoreShop/commentsIsPush";
	//发票
	String invoiceUrl=apiBaseUrl+"other/getInvoice";
	//蛋糕图片
	String cakePictureUrl=apiBaseUrl+"store/cakePicture";


//	收入明细
//出售中
	String shopGoodsListUrl=apiBaseUrl+"StoreGoods/shopGoodsList";
	//已下架
	String outManageUrl=apiBaseUrl+"StoreGoods/outManage";
	//已下架(经营中搜索接口)
	String outManageSearchUrl=apiBaseUrl+"StoreGoods/outManageSearch";
	//店铺流
	String shopFlowListUrl=apiBaseUrl+"store/shopFlowList";

//	前置条件
	//状态查询
	String applyDataUrl=apiBaseUrl+"StoreJoin/getApplyData";
	//查询分销区域
	String previewAreaUrl=apiBaseUrl+"store/previewArea";

//	评论列表
	//评论
	String commentUrl=apiBaseUrl+"store/comment";
	//回复
	String responseUrl=apiBaseUrl+"store/response";
	//店铺信息
	String aboutUsUrl=apiBaseUrl+"StoreShop/aboutUs";
	//评论列表
	String evaluateListUrl=apiBaseUrl+"circumEvaluate/getEvaluateList";
	//投诉成功之后显示评论
	String evaluateInformUrl=apiBaseUrl+"circumEvaluate/evaluateInform";
	//评论详情
	String evaluateDetailUrl=apiBaseUrl+"circumEvaluate/evaluateDetail";
	//店铺回复骑手评论
	String evaluateRecommendUrl=apiBaseUrl+"circumEvaluate/evaluateRecommend";
	//区县
	String zoneIdsUrl=apiBaseUrl+"StoreJoin/getZoneIds";
	//基础商品列表(搜索商品)
	String getGoodsUrl=apiBaseUrl+"circumGoods/getGoods";
	//商品添加
	String addCircumGoodsUrl=apiBaseUrl+"circumGoods/addCircumGoods";
	//商品编辑
	String editCircumGoodsUrl=apiBaseUrl+"circumGoods/editCircumGoods";
	//商品操作
	String goodOperationUrl=apiBaseUrl+"CircumGoods/goodOperation";
	//店铺商品分类列表
	String circumGoodsListUrl=apiBaseUrl+"circumGoods/getCircumGoodsList";
	//分区拒绝订单
	String orderRefuseUrl=apiBaseUrl+"StoreOrder/orderRefuse";

	//店铺信息
	String circumShopInfoUrl=apiBaseUrl+"circumShop/circumShopInfo";
	/**
	 * Differs from circumShopInfoUrl just above only in the last segment, "getShopInfo" versus
	 * "circumShopInfo", so the two names reach separate paths under circumShop.
	 */
	String shopInfoUrl=apiBaseUrl+"circumShop/getShopInfo";
	//优惠券列表
	String getCouListUrl=apiBaseUrl+"circumCoupon/getCouList";
	//添加优惠券
	String circumAddCouponUrl=apiBaseUrl+"circumCoupon/addCoupon";
	//优惠券类型
	String circumCouponTypeUrl=apiBaseUrl+"CircumCoupon/circumCouponType";
	//使用优惠券
	String useCircumCouponUrl=apiBaseUrl+"CircumCoupon/useCircumCoupon";
	String circumCouponUseUrl=apiBaseUrl+"CircumCoupon/useCircumCoupon";
	//优惠券使用列表
	String useCircumCouponListUrl=apiBaseUrl+"CircumCoupon/useCircumCouponList";
	//撤销优惠券
	String repealCouponUrl=apiBaseUrl+"CircumCoupon/repealCoupon";
	//下架优惠券
	String soldOutCouponUrl=apiBaseUrl+"CircumCoupon/soldOutCoupon";
	//优惠券详情
	String couponDetailUrl=apiBaseUrl+"circumCoupon/getCouponDetail";
	//编辑店铺
	String circumShopEditUrl=apiBaseUrl+"circumShop/circumShopEdit";
	//添加/获取店铺标签
	String addSelfLabelUrl=apiBaseUrl+"circumShop/addSelfLabel";
	//搜索标签
	String definedLabelUrl=apiBaseUrl+"circumShop/getDefinedLabel";
	//标签一级化
	String firstLabelUrl=apiBaseUrl+"circumShop/getFirstLabel";
	//标签二级化
	String secondLabelUrl=apiBaseUrl+"circumShop/getSecondLabel";
	//标签三级化
	String thirdLabelUrl=apiBaseUrl+"circumShop/getThirdLabel";

	//订单详情
	String appOrderDetailUrl=apiBaseUrl+"StoreOrder/appOrderDetail";
	//商户接单。
	String orderMessageUrl=apiBaseUrl+"StoreOrder/orderMessage";
	//蛋糕配送完成确认接口。
	String writeOffOrderUrl=apiBaseUrl+"StoreOrder/writeOffOrder";
	//全部订单。
	String orderListAllUrl=apiBaseUrl+"StoreOrder/orderList";
	//活动订单
	String activeOrderListUrl=apiBaseUrl+"StoreOrder/activeList";
	//配送订单
	String deliverGoodsUrl=apiBaseUrl+"StoreOrder/deliveGoods";

	//店铺到访列表
	String visitListUrl=apiBaseUrl+"circumVisit/getVisitList";
	//店铺回复消息
	String shopEvaluateReplyUrl=apiBaseUrl+"circumEvaluate/shopEvaluateReply";
	//分区拒绝订单原因
	String orderReasonUrl=apiBaseUrl+"StoreOrder/getReason";

	//==============大接口前缀===============================



}
