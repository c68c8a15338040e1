package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yidiankuang.view.MainActivity;
import com.example.administrator.yidiankuang.view.MarketDetailActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Discover tab's market: the symbol list with its sort columns, and a symbol's quote. */
public class MarketTest extends AppTest {

    private MainActivity marketPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_discover).performClick();
        waitFor("the market page", () -> main.findViewById(R.id.market_recycle) != null);
        return main;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static String name(RecyclerView list, int position) {
        View row = laidOut(list).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.marketitem_name)).getText().toString();
    }

    private static List<ClipPagerTitleView> titles(View view, List<ClipPagerTitleView> found) {
        if (view instanceof ClipPagerTitleView) found.add((ClipPagerTitleView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) titles(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void theMarketListShowsTheSymbolsAndASortColumnReordersThem() {
        MainActivity main = marketPage();
        RecyclerView list = main.findViewById(R.id.market_recycle);
        waitFor("the symbols", () -> list.getAdapter().getItemCount() == 10);
        View row = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("BTC/USDT", ((TextView) row.findViewById(R.id.marketitem_name)).getText().toString());
        assertEquals("量1523.41T", ((TextView) row.findViewById(R.id.marketitem_amount)).getText().toString());
        assertEquals("87321.50000000", ((TextView) row.findViewById(R.id.marketitem_value)).getText().toString());
        assertEquals("2.35%", ((TextView) row.findViewById(R.id.marketitem_ud)).getText().toString());

        // The 24h high column: rising first, falling on the second tap.
        main.findViewById(R.id.market_priceud).performClick();
        waitFor("the rising order", () -> "TRX/USDT".equals(name(list, 0)));
        assertEquals("DOGE/USDT", name(list, 1));
        main.findViewById(R.id.market_priceud).performClick();
        waitFor("the falling order", () -> "BTC/USDT".equals(name(list, 0)));
        assertEquals("ETH/USDT", name(list, 1));
    }

    @Test
    public void theSearchFindsTheSymbolAndAnEmptySearchIsRefused() {
        MainActivity main = marketPage();
        RecyclerView list = main.findViewById(R.id.market_recycle);
        waitFor("the symbols", () -> list.getAdapter().getItemCount() == 10);
        main.findViewById(R.id.btn_send).performClick();
        waitForToast("请输入需要搜索的内容");
        ((TextView) main.findViewById(R.id.ed_input)).setText("eth");
        main.findViewById(R.id.btn_send).performClick();
        waitFor("the found symbol", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("ETH/USDT", name(list, 0));
    }

    private static List<Float> series(String symbol, String period) {
        List<Float> points = new ArrayList<>();
        for (JsonObject kline : server.store().findAll("klines", "symbol", symbol)) {
            if (kline.get("period").getAsString().equals(period)) {
                JsonArray values = kline.getAsJsonArray("points");
                for (int i = 0; i < values.size(); i++) points.add(values.get(i).getAsFloat());
            }
        }
        return points;
    }

    private static List<Float> charted(LineChart chart) {
        List<Float> points = new ArrayList<>();
        if (chart.getData() == null) return points;
        for (Entry entry : chart.getData().getDataSetByIndex(0).getValues()) points.add(entry.getY());
        return points;
    }

    @Test
    public void aSymbolsQuoteShowsItsDetailsAndTheKLineOfThePeriodChosen() {
        MainActivity main = marketPage();
        RecyclerView list = main.findViewById(R.id.market_recycle);
        waitFor("the symbols", () -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), opened.getComponent().getClassName());

        MarketDetailActivity quote = Robolectric.buildActivity(MarketDetailActivity.class, opened).setup().get();
        JsonObject eth = server.store().find("symbols", "symbol", "ETHUSDT");
        assertEquals("3102.27", ((TextView) quote.findViewById(R.id.flashdetail_coin)).getText().toString());
        TextView high = quote.findViewById(R.id.flashdetail_top1);
        waitFor("the 24h figures", () -> eth.get("high").getAsString().equals(high.getText().toString()));
        assertEquals(eth.get("vol").getAsString(), ((TextView) quote.findViewById(R.id.flashdetail_limit1)).getText().toString());

        LineChart chart = quote.findViewById(R.id.flashdetail_linechart);
        waitFor("the 1min K-line", () -> charted(chart).equals(series("ethusdt", "1min")));
        List<ClipPagerTitleView> periods = titles(quote.findViewById(R.id.flashdetail_indicator), new ArrayList<>());
        assertEquals(8, periods.size());
        assertEquals("1小时", periods.get(3).getText());
        periods.get(3).performClick();
        waitFor("the 60min K-line", () -> charted(chart).equals(series("ethusdt", "60min")));
        // The x labels are the points' periods, the last one ending at the series' end.
        assertEquals("11-13 14:30", chart.getXAxis().getValueFormatter().getFormattedValue(22f));
        assertEquals("11-13 15:30", chart.getXAxis().getValueFormatter().getFormattedValue(23f));
    }
}
