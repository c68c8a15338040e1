/*
 * Tests the Discover tab's market list and the quote screen of a symbol against the test server's
 * stored records. Every test reaches the list through marketPage, which requires the first ten
 * rows before going on. Store records are edited before the screen loads, so the shown figures can
 * be compared with known input. For the quote, series reads the expected K-line points from the
 * store and charted reads the plotted ones, and the test compares the two after each period
 * choice.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.view.MainActivity;
import com.example.administrator.yidiankuang.view.MarketDetailActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Discover tab's market: the symbol list with its sort columns, and a symbol's quote. */
public class MarketTest extends AppTest {

    /** The main screen on the market page, once the symbols are listed. */
    private static MainActivity marketPage() {
        // Ten is the size of the first page of symbols. Load-more in the first test brings the
        // count to 12, so the second page holds two more.
        MainActivity main = mainTab(R.id.tab_discover, R.id.market_recycle);
        RecyclerView list = main.findViewById(R.id.market_recycle);
        waitFor("the symbols", () -> list.getAdapter().getItemCount() == 10);
        return main;
    }

    /**
     * Reads only the name column of the row at the given position, which is enough to check a sort
     * order.
     */
    private static String name(RecyclerView list, int position) {
        return text(row(list, position), R.id.marketitem_name);
    }

    @Test
    public void theMarketListShowsTheSymbolsAndASortColumnReordersThem() {
        // Figures with more digits than shown are rounded.
        server.store().find("symbols", "symbol", "BTCUSDT").addProperty("amount", "1523.405");
        server.store().find("symbols", "symbol", "BTCUSDT").addProperty("zfcate", "2.349");
        MainActivity main = marketPage();
        RecyclerView list = main.findViewById(R.id.market_recycle);
        View row = row(list, 0);
        assertEquals("BTC/USDT", text(row, R.id.marketitem_name));
        assertEquals("量1523.41T", text(row, R.id.marketitem_amount));
        // The price is shown with eight decimal places.
        assertEquals("87321.50000000", text(row, R.id.marketitem_value));
        assertEquals("2.35%", text(row, R.id.marketitem_ud));

        // A failed refresh leaves load-more on.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Until server.reset, every list request is answered with a refusal carrying 拒绝, and the
        // app shows that message as a toast.
        server.on(path(AdressUtil.getMarketList), exchange -> server.fail("拒绝"));
        // autoRefresh returns true only when it actually starts a refresh. That makes the refused
        // request happen here.
        assertTrue(refresh.autoRefresh());
        waitForToast("拒绝");
        server.reset();
        // Load-more must still be allowed after the refused refresh. The two symbols of the second
        // page then join the ten already listed.
        assertTrue(refresh.autoLoadmore());
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);

        // The 24h high column: rising first, falling on the second tap.
        click(main, R.id.market_priceud);
        // In rising order, the symbol with the lowest 24h high comes first. The second tap on the
        // same column reverses the order.
        waitFor("the rising order", () -> "TRX/USDT".equals(name(list, 0)));
        assertEquals("DOGE/USDT", name(list, 1));
        click(main, R.id.market_priceud);
        waitFor("the falling order", () -> "BTC/USDT".equals(name(list, 0)));
        assertEquals("ETH/USDT", name(list, 1));
    }

    @Test
    public void theSearchFindsTheSymbolAndAnEmptySearchIsRefused() {
        MainActivity main = marketPage();
        RecyclerView list = main.findViewById(R.id.market_recycle);
        // With the input still empty, the send button only shows the toast and the list is not
        // searched.
        click(main, R.id.btn_send);
        waitForToast("请输入需要搜索的内容");
        type(main, R.id.ed_input, "eth");
        click(main, R.id.btn_send);
        // The search for eth matches only ETH/USDT, so the ten listed rows are replaced by that
        // single row.
        waitFor("the found symbol", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("ETH/USDT", name(list, 0));
        // The keyboard's own action key searches too.
        type(main, R.id.ed_input, "btc");
        EditText input = main.findViewById(R.id.ed_input);
        // Passing the field's own IME option to onEditorAction acts like pressing the keyboard's
        // action key. The list must again end with one row, now BTC/USDT.
        input.onEditorAction(input.getImeOptions());
        waitFor("the symbol the key found", () -> "BTC/USDT".equals(name(list, 0)));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Joins the points of every K-line record that matches the symbol and period, in store order.
     * The symbol must be written as the store holds it, here in lower case. With no match, the
     * result is an empty list.
     */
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

    /**
     * Reads the y values of the first data set. Before the chart has data it returns an empty list
     * instead of failing, so the polling comparisons in the quote test simply stay false until the
     * series arrives.
     */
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
        // Runs the main looper's tasks that are due within the next second, before the row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row 1 in the default order is ETH/USDT, whose store record the later checks read.
        row(list, 1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), opened.getComponent().getClassName());

        // Building the quote screen from the captured intent gives it the same extras the list row
        // put there.
        MarketDetailActivity quote = Robolectric.buildActivity(MarketDetailActivity.class, opened).setup().get();
        JsonObject eth = server.store().find("symbols", "symbol", "ETHUSDT");
        // The price is checked right after setup. The 24h high is waited for, because it comes
        // from a server answer.
        assertEquals("3102.27", text(quote, R.id.flashdetail_coin));
        TextView high = quote.findViewById(R.id.flashdetail_top1);
        waitFor("the 24h figures", () -> eth.get("high").getAsString().equals(high.getText().toString()));
        assertEquals(eth.get("vol").getAsString(), text(quote, R.id.flashdetail_limit1));

        LineChart chart = quote.findViewById(R.id.flashdetail_linechart);
        // The chart first shows the 1min series, before any period is chosen.
        waitFor("the 1min K-line", () -> charted(chart).equals(series("ethusdt", "1min")));
        List<ClipPagerTitleView> periods = views(quote.findViewById(R.id.flashdetail_indicator), ClipPagerTitleView.class);
        // Eight period titles are expected. The one at index 3, 1小时, must switch the chart to the
        // 60min series.
        assertEquals(8, periods.size());
        assertEquals("1小时", periods.get(3).getText());
        periods.get(3).performClick();
        waitFor("the 60min K-line", () -> charted(chart).equals(series("ethusdt", "60min")));
        // The x labels are the points' periods, the last one ending at the series' end.
        assertEquals("11-13 14:30", chart.getXAxis().getValueFormatter().getFormattedValue(22f));
        assertEquals("11-13 15:30", chart.getXAxis().getValueFormatter().getFormattedValue(23f));
        // The right axis labels position i with the amount of point i.
        assertEquals("667.15", chart.getAxisRight().getValueFormatter().getAxisLabel(1f, chart.getAxisRight()));
    }
}
