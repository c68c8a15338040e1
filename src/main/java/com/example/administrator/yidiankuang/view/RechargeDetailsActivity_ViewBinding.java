/*
 * Looks up the activity's five @BindView views in the source when constructed, assigning the two
 * payment options, the amount field, the offline-transfer option and the service link. unbind
 * nulls each of those fields and then the target reference. One instance therefore covers a single
 * bind/unbind cycle.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.LineEdittext;

public class RechargeDetailsActivity_ViewBinding<T extends RechargeDetailsActivity> implements Unbinder {
  protected T target;

  public RechargeDetailsActivity_ViewBinding(@NonNull T target, @NonNull Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or the view has another type; the
    // quoted field name identifies the failing binding.
    target.tv_pay_alipay = finder.findRequiredViewAsType(source, R.id.tv_pay_alipay, "field 'tv_pay_alipay'", TextView.class);
    target.tv_pay_wechat = finder.findRequiredViewAsType(source, R.id.tv_pay_wechat, "field 'tv_pay_wechat'", TextView.class);
    target.et_money = finder.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", LineEdittext.class);
    target.tv_pay_qiye = finder.findRequiredViewAsType(source, R.id.tv_pay_qiye, "field 'tv_pay_qiye'", TextView.class);
    target.tv_contact_custom_service = finder.findRequiredViewAsType(source, R.id.tv_contact_custom_service, "field 'tv_contact_custom_service'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_pay_alipay = null;
    target.tv_pay_wechat = null;
    target.et_money = null;
    target.tv_pay_qiye = null;
    target.tv_contact_custom_service = null;


    this.target = null;
  }
}
