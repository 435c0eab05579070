/*
 * Robolectric tests check four things: that the installed package matches BuildConfig, that the
 * listed R classes resolve to their own names, that the speech dialog layout contains every speech
 * id, and that WeChat login and pay answers reach the feature callbacks. The test registers itself
 * as the static handler of those callback activities, so whatever reaches onResp is kept in got
 * for the asserts. A handler must be assigned before startAsWeChat, because the activity handles
 * its intent and finishes during create().
 */
package galdaren.aishiyan.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import galdaren.aishiyan.cn.wxapi.WXEntryActivity;
import galdaren.aishiyan.cn.wxapi.WXPayEntryActivity;
import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;
import io.dcloud.feature.speech.baidu.R.drawable;
import io.dcloud.feature.speech.baidu.R.id;
import io.dcloud.feature.speech.baidu.R.layout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements IWXAPIEventHandler {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Last answer passed to onResp; it stays null until a callback activity forwards one.
   */
  private BaseResp got;

  @Test
  public void packageCarriesBuildConfigAndEveryRIdResolves() throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(app.getString(R.string.app_name), info.applicationInfo.loadLabel(app.getPackageManager()));
    Resources res = app.getResources();
    // 语音模块的文字资源不在本项目里（见README），其余的都要在R写明的id上
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.string.class, R.style.class, drawable.class, id.class, layout.class}) {
      for (Field field : type.getFields()) {
        // Resource ids are static int constants, so no instance is needed.
        int resId = field.getInt(null);
        // Type and entry name must rebuild the field's path, e.g. R.string.app_name must resolve
        // to "string/app_name".
        assertEquals(type.getSimpleName() + "/" + field.getName(), res.getResourceTypeName(resId) + "/" + res.getResourceEntryName(resId));
      }
    }
  }

  @Test
  public void speechDialogInflatesWithItsViews() throws Exception {
    View dialog = LayoutInflater.from(app).inflate(layout.speech_dialog, null);
    // Each id the speech module declares must exist in this one layout, or findViewById returns
    // null and the field name is reported.
    for (Field field : id.class.getFields()) {
      assertNotNull(field.getName(), dialog.findViewById(field.getInt(null)));
    }
  }

  @Test
  public void loginAnswerReachesOAuthFeatureOnlyFromWeChat() {
    // The stub's onResp forwards to this handler, which fills got.
    AbsWXCallbackActivity.handler = this;
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = "code";
    resp.state = "state";
    assertTrue(startAsWeChat(WXEntryActivity.class, resp).isFinishing());
    SendAuth.Resp login = (SendAuth.Resp) got;
    // errCode is never set here, so the int default 0 is expected.
    assertEquals("0 code state", login.errCode + " " + login.code + " " + login.state);
    got = null;
    // Started without WeChat's extras, the activity still finishes, but no answer reaches got.
    assertTrue(Robolectric.setupActivity(WXEntryActivity.class).isFinishing());
    assertNull(got);
  }

  @Test
  public void payAnswerReachesPaymentFeature() {
    // Clears the login handler so that got can only be filled through the pay handler.
    AbsWXCallbackActivity.handler = null;
    AbsWXPayCallbackActivity.handler = this;
    PayResp resp = new PayResp();
    resp.prepayId = "prepay";
    resp.extData = "ext";
    assertTrue(startAsWeChat(WXPayEntryActivity.class, resp).isFinishing());
    PayResp pay = (PayResp) got;
    assertEquals("0 prepay ext", pay.errCode + " " + pay.prepayId + " " + pay.extData);
  }

  /** 像微信那样带着应答启动回调Activity */
  private Activity startAsWeChat(Class<? extends Activity> activity, BaseResp resp) {
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = BuildConfig.APPLICATION_ID;
    args.targetClassName = activity.getName();
    args.bundle = new Bundle();
    // WeChat's token marker; without it, as the second launch in the login test shows, no answer
    // is delivered.
    args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
    resp.toBundle(args.bundle);
    MMessageActV2.send(app, args);
    // MMessageActV2.send starts the activity through the application, so Robolectric records that
    // intent, and create() then runs the callback's handling.
    return Robolectric.buildActivity(activity, shadowOf(app).getNextStartedActivity()).create().get();
  }

  /**
   * Requests from WeChat are not exercised by these tests.
   */
  public void onReq(BaseReq req) {
  }

  public void onResp(BaseResp resp) {
    got = resp;
  }
}
