/*
 * Binds one product row: the item is cast to MillData.ListBean, a tag is chosen from its flags,
 * the name and return figures are filled in (two of them as a large number followed by smaller
 * text), the card gets a drawn shadow, and a tap on the tip icon opens a bubble dialog. All
 * binding runs inside one try block, so a failure leaves the row partly filled rather than
 * crashing the list.
 */
package com.example.administrator.yidiankuang.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.mill.MillData;
import com.example.administrator.yidiankuang.util.SpannableStringUtils;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.List;

/**
 * Raw BaseQuickAdapter: items arrive as Object and convert casts each one to MillData.ListBean, so
 * the data list must hold only that type.
 */
public class MillAdapter extends BaseQuickAdapter {
    Resources resources;
    Context mContent;
    /**
     * The context supplies resources for the tag backgrounds and is kept so a click can build the
     * bubble dialog later.
     */
    public MillAdapter(int layoutResId, @Nullable List data, Context content) {

        super(layoutResId, data);
        resources = content.getResources();
        mContent = content;
    }

    // 这里调用convert方法，写自己布局的代码和数据填充的代码
    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // A ClassCastException from a wrong item type, or any other exception here, is caught
        // below, so the views after the failing step keep whatever an earlier bind of this
        // recycled row put there.
        try {


            // Only the first flag equal to 1 sets the tag, in the order new, hot, xian, on_sale.
            // When no flag is 1 the tag is cleared, so a recycled row shows no earlier item's tag.
            if (((MillData.ListBean) item).getIs_new() == 1) {
                ((TextView) helper.getView(R.id.recomenned_greenhand_tag)).setText("新手专享");
                ((TextView) helper.getView(R.id.recomenned_greenhand_tag)).setBackground(resources.getDrawable(R.drawable.recomenned_btn));
            } else if (((MillData.ListBean) item).getIs_hot() == 1) {
                ((TextView) helper.getView(R.id.recomenned_greenhand_tag)).setText("热门");
                ((TextView) helper.getView(R.id.recomenned_greenhand_tag)).setBackground(resources.getDrawable(R.drawable.hot_bk));
            } else if (((MillData.ListBean) item).getIs_xian() == 1) {
                ((TextView) helper.getView(R.id.recomenned_greenhand_tag)).setText("限时");
                ((TextView) helper.getView(R.id.recomenned_greenhand_tag)).setBackground(resources.getDrawable(R.drawable.timer_bk));
            } else if (((MillData.ListBean) item).getIs_on_sale() == 1) {
                ((TextView) helper.getView(R.id.recomenned_greenhand_tag)).setText("活动");
                ((TextView) helper.getView(R.id.recomenned_greenhand_tag)).setBackground(resources.getDrawable(R.drawable.active_bk));
            } else {
                ((TextView) helper.getView(R.id.recomenned_greenhand_tag)).setText("");
                ((TextView) helper.getView(R.id.recomenned_greenhand_tag)).setBackground(null);
            }
            ((TextView) helper.getView(R.id.recomenned_greenhand_name)).setText("" + ((MillData.ListBean) item).getProduct_name());
            ((TextView) helper.getView(R.id.recomenned_greenhand_value)).setText("" + ((MillData.ListBean) item).getGu_return());

            ((TextView) helper.getView(R.id.recomenned_greenhand_ylreturn)).setText(SpannableStringUtils.getBuilder("" + ((MillData.ListBean) item).getRate_return()).setProportion(2.0f).append("%").setProportion(1.0f).create());
            ((TextView) helper.getView(R.id.recomenned_greenhand_duration)).setText(SpannableStringUtils.getBuilder("" + ((MillData.ListBean) item).getZu_value()).setProportion(2.0f).append("" + ((MillData.ListBean) item).getZu_dan()).setProportion(1.0f).create());


            // Arguments in the library's order: white background, 4 dp corner radius, shadow
            // colour #18000000 (mostly transparent black), 6 dp shadow radius, and x and y offsets
            // of 0; the dp values go through dpToPx.
            ShadowDrawable.setShadowDrawable(helper.getView(R.id.hy_item),
                    Color.parseColor("#ffffff"),
                    dpToPx(4),
                    Color.parseColor("#18000000"),
                    dpToPx(6),
                    0,
                    0
            );


            // setOnClickListener replaces the listener left on a recycled row, so each bind ties
            // the dialog to the row now shown.
            helper.getView(R.id.tip_notice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog content is inflated with no parent on every click and points at
                    // this row's tip icon.
                    new BubbleDialog(mContent)
                            .addContentView(LayoutInflater.from(mContent).inflate(R.layout.tip_item, null))
                            .setClickedView(helper.getView(R.id.tip_notice))
                            .calBar(true)
                            .show();
                }
            });
        } catch (Exception e) {
            // Errors are only logged, and the row stays on screen as far as it was bound.
            e.printStackTrace();
        }


    }

    /**
     * dp 转 px
     *
     * @param dpValue dp
     * @return px
     */
    private int dpToPx(int dpValue) {
        // Uses the system display density rather than the context's. Example: at density 1.75,
        // dpToPx(6) is 6 × 1.75 + 0.5 = 11.0, which gives 11; the added 0.5 rounds to nearest
        // before the int cast truncates.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
