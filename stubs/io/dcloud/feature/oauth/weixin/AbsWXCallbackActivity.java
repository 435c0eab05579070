// Stand-in for the hybrid SDK's WeChat login callback (its OAuth module is served by no registry here).
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler{
  public static IWXAPIEventHandler handler;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onNewIntent(getIntent());
  }

  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
    finish();
  }

  public void onReq(BaseReq req) {
  }

  public void onResp(BaseResp resp) {
    if (handler != null) {
      handler.onResp(resp);
    }
  }
}
