package galdaren.aishiyan.cn.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * 微信支付回调Activity
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity{

}
