/*
 * Lists int request codes as interface constants, each value equal to the number in its name. Most
 * commented codes are followed by an uncommented partner from another run of numbers, for example
 * 10026 with 10078 and 10032 with 20000. Checked one by one, the values cover 10000 to 10083,
 * 20000 to 20016 and 30000 to 30010 with no repeats. They can therefore serve together as case
 * labels of one switch, where a duplicate would fail to compile. The largest value, 30010, still
 * fits in 16 bits.
 */
package com.gartenix.android.app;

/**
 * 请求的code
 */
public interface RequestCode {

	//网页
	int requestCode10026 = 10026 ;
	int requestCode10078 = 10078 ;
	//支持所有文件
	int requestCode10027 = 10027 ;
	int requestCode10079 = 10079 ;
    //商品详情
	int requestCode10028 = 10028 ;
	int requestCode10080 = 10080 ;
	//设置新密码
	int requestCode10029= 10029 ;
	int requestCode10081= 10081 ;
	//缴纳分区保证金
	int requestCode10030 = 10030 ;
	int requestCode10082 = 10082 ;
	//阿里云图片上传
	int requestCode10031= 10031 ;
	int requestCode10083= 10083 ;
	//上传URL
	int requestCode10032= 10032 ;
	/**
	 * The partner numbers leave the 100xx run here: 10032 through 10048 pair with 20000 through
	 * 20016.
	 */
	int requestCode20000= 20000 ;
	//分区
	int requestCode10033= 10033 ;
	int requestCode20001= 20001 ;
	//验证提交手机号
	int requestCode10034= 10034 ;
	int requestCode20002= 20002 ;
	//前置条件
	int requestCode10035= 10035 ;
	int requestCode20003= 20003 ;
	//分区申请
	int requestCode10036= 10036 ;
	int requestCode20004= 20004 ;
	//状态实时查询
	int requestCode10037= 10037 ;
	int requestCode20005= 20005 ;
	//设置密码code(忘记密码)
	int requestCode10038= 10038 ;
	int requestCode20006= 20006 ;
	//忘记密码
	int requestCode10039= 10039 ;
	int requestCode20007= 20007 ;
	//修改密码
	int requestCode10040= 10040 ;
	int requestCode20008= 20008 ;
	//意见反馈
	int requestCode10041= 10041 ;
	int requestCode20009= 20009 ;
	//接收验证码
	int requestCode10042= 10042 ;
	int requestCode20010= 20010 ;
	//验证码验证
	int requestCode10043= 10043 ;
	int requestCode20011= 20011 ;
	//商品列表
	int requestCode10044= 10044 ;
	int requestCode20012= 20012 ;
	//商品添加
	int requestCode10045= 10045 ;
	int requestCode20013= 20013 ;
	//商品出售中
	int requestCode10046= 10046 ;
	int requestCode20014= 20014 ;
	//去编辑商品信息
	int requestCode10047= 10047 ;
	int requestCode20015= 20015 ;
	//商品编辑
	int requestCode10048= 10048 ;
	int requestCode20016= 20016 ;
	//商品编辑
	int requestCode10049= 10049 ;
	/**
	 * From 10049 the partners move to the 300xx run, reaching 30002 with 10051; 30003 then stands
	 * alone under its own comment.
	 */
	int requestCode30000= 30000 ;
	//商品管理中已下架列表
	int requestCode10050= 10050 ;
	int requestCode30001= 30001 ;
	//商品下架
	int requestCode10051= 10051 ;
	int requestCode30002= 30002 ;
	//优惠券列表
	int requestCode30003= 30003 ;

	//保证金充值
	int requestCode10000= 10000 ;
	/**
	 * The later block declares codes in threes, from 10000 with 10052 and 30004 up to 10006 with
	 * 10058 and 30010. In this way 10052 resumes the 100xx numbering after 10051.
	 */
	int requestCode10052= 10052 ;
	int requestCode30004= 30004 ;
	//设置页面
	int requestCode10001= 10001 ;
	int requestCode10053= 10053 ;
	int requestCode30005= 30005 ;
	//更新上传审核图片
	int requestCode10002= 10002 ;
	int requestCode10054= 10054 ;
	int requestCode30006= 30006 ;
	//商户登录验证验证码
	int requestCode10003= 10003 ;
	int requestCode10055= 10055 ;
	int requestCode30007= 30007 ;
	//商户登录
	int requestCode10004= 10004 ;
	int requestCode10056= 10056 ;
	int requestCode30008= 30008 ;
	//设置银行卡号
	int requestCode10005= 10005 ;
	int requestCode10057= 10057 ;
	int requestCode30009= 30009 ;
	//保证金提取申请
	int requestCode10006= 10006 ;
	int requestCode10058= 10058 ;
	int requestCode30010= 30010 ;
	//保证金记录
	int requestCode10007= 10007 ;
	/**
	 * From here on only pairs remain, each second value 52 above the first: 10007 with 10059, up
	 * to 10025 with 10077.
	 */
	int requestCode10059= 10059 ;
	//保证金明细
	int requestCode10008= 10008 ;
	int requestCode10060= 10060 ;
	//用户 -> 优惠券 -> 优惠券领取接口
	int requestCode10009= 10009 ;
	int requestCode10061= 10061 ;
	//联系我们 ->  基本需用户信息
	int requestCode10010= 10010 ;
	int requestCode10062= 10062 ;
	//获取阿里云语音合成token
	int requestCode10011= 10011 ;
	int requestCode10063= 10063 ;
	//卖家 -> 优惠券 -> 发放优惠券
	int requestCode10012= 10012 ;
	int requestCode10064= 10064 ;
	//卖家 -> 商品 -> 一键下架
	int requestCode10013= 10013 ;
	int requestCode10065= 10065 ;
	//卖家 -> 商品 -> 经营中编辑接口
	int requestCode10014= 10014 ;
	int requestCode10066= 10066 ;
	//卖家 -> 优惠券 -> 优惠券退回页面
	int requestCode10015= 10015 ;
	int requestCode10067= 10067 ;
	//卖家 -> 优惠券 -> 优惠券退回接口
	int requestCode10016= 10016 ;
	int requestCode10068= 10068 ;
	//卖家 -> 商品 -> 查询分区内优惠券
	int requestCode10017= 10017 ;
	int requestCode10069= 10069 ;
	//卖家 -> 商品 -> 添加优惠券页面
	int requestCode10018= 10018 ;
	int requestCode10070= 10070 ;
	//卖家 -> 优惠券 -> 添加优惠券接口
	int requestCode10019= 10019 ;
	int requestCode10071= 10071 ;
	//商品添加  编辑
	int requestCode10020= 10020 ;
	int requestCode10072= 10072 ;
	//获取短信验证码
	int requestCode10021= 10021 ;
	int requestCode10073= 10073 ;
	//卖家 -> 商品 -> 优惠券退回/已退回
	int requestCode10022= 10022 ;
	int requestCode10074= 10074 ;
	//添加选课优惠券第二种页面界面；
	int requestCode10023= 10023 ;
	int requestCode10075= 10075 ;
	//立马下单接口；
	int requestCode10024= 10024 ;
	int requestCode10076= 10076 ;
	//蛋糕扫描添加优惠券界面；
	int requestCode10025= 10025 ;
	/**
	 * Closes the numbering: 10077, the last partner, sits just under 10078, the partner of 10026
	 * at the top.
	 */
	int requestCode10077= 10077 ;

}
