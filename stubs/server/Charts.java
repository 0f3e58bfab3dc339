/*
 * Part of the stand-in for the broker's servers (see StubServer): one symbol's price history and
 * what is worked out from it. The daily closes walk back from the last price and the previous
 * close with a random walk seeded by the symbol, so each symbol keeps one history; every trading
 * day has minute prices from its open to its close. The quote's figures, the time-share and
 * five-day bars, the day, week and month candles with their moving averages, the order book and
 * the money flow are all taken from that history.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class Charts {
    /** Trading minutes in Beijing time: US 22:30 to 5:00 (winter hours), Hong Kong and A shares with their lunch breaks. */
    static final int[][] US = {{1350, 1740}}, HK = {{570, 720}, {780, 960}}, A = {{570, 690}, {780, 900}};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    final StubServer server;
    final JsonObject stock;
    final String type;
    final int[][] sessions;
    final List<LocalDate> days = new ArrayList<>();
    final List<double[]> minutes = new ArrayList<>();
    final List<long[]> volumes = new ArrayList<>();

    Charts(StubServer server, String symbol) {
        this.server = server;
        this.stock = server.quote(symbol);
        this.type = stock.get("StockType").getAsString();
        this.sessions = "1".equals(type) || "4".equals(type) ? US : "3".equals(type) ? HK : A;
        Random random = new Random(symbol.hashCode());
        LocalDate day = LocalDate.now();
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.minusDays(1);
        }
        for (LocalDate first = LocalDate.of(day.getYear() - 2, 1, 1); !day.isBefore(first); day = day.minusDays(1)) {
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                days.add(0, day);
            }
        }
        // Closes from the newest day back: the last price, the previous close, then the walk.
        double[] closes = new double[days.size()];
        closes[closes.length - 1] = stock.get("Last").getAsDouble();
        closes[closes.length - 2] = stock.get("PreClose").getAsDouble();
        for (int i = closes.length - 3; i >= 0; i--) {
            closes[i] = closes[i + 1] / (1 + (random.nextDouble() - 0.5) * 0.04);
        }
        int count = count();
        long volume = stock.has("Volume") ? stock.get("Volume").getAsLong() : 1000000;
        for (int i = 0; i < closes.length; i++) {
            double open = (i == 0 ? closes[0] : closes[i - 1]) * (1 + (random.nextDouble() - 0.5) * 0.01);
            double swing = open * 0.006 * (random.nextDouble() + 0.2), turns = 1 + random.nextInt(4);
            long dayVolume = i == closes.length - 1 ? volume : (long) (volume * (0.7 + random.nextDouble() * 0.6));
            double[] prices = new double[count];
            long[] shares = new long[count];
            for (int k = 0; k < count; k++) {
                double at = count == 1 ? 1 : k / (double) (count - 1);
                prices[k] = round(open + (closes[i] - open) * at + swing * Math.sin(Math.PI * turns * at));
                shares[k] = Math.max(1, (long) (dayVolume / count * (1.5 - Math.sin(Math.PI * at))));
            }
            minutes.add(prices);
            volumes.add(shares);
        }
    }

    int count() {
        int count = 0;
        for (int[] session : sessions) {
            count += session[1] - session[0];
        }
        return count;
    }

    static double round(double price) {
        return Math.round(price * 100) / 100.0;
    }

    static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    JsonElement answer(String name, Map<String, String> q) {
        switch (name) {
            case "getStockDetailInfo":
                return detail();
            case "getStockMarketData":
                return marketData();
            case "getStockPositions":
                return orderBook();
            case "getTimeTrend":
                return timeTrend(Integer.parseInt(q.getOrDefault("days", "1")), Math.max(1, Integer.parseInt(q.getOrDefault("period", "1"))));
            case "info":
                return news(q);
            case "fund":
                return fund();
            case "base":
                JsonObject profiles = server.data.getAsJsonObject("profiles");
                return profiles.has(stock.get("Symbol").getAsString()) ? profiles.get(stock.get("Symbol").getAsString()) : new JsonObject();
            default:
                return candles(name, Integer.parseInt(q.getOrDefault("year", String.valueOf(LocalDate.now().getYear()))));
        }
    }

    /** The quote with the day's open, high, low, turnover and the 52-week range. */
    JsonObject detail() {
        int today = days.size() - 1;
        JsonObject detail = stock.deepCopy();
        double[] day = minutes.get(today);
        detail.add("PreviousClose", stock.get("PreClose"));
        detail.addProperty("Open", day[0]);
        detail.addProperty("High", max(day));
        detail.addProperty("Low", min(day));
        double high = 0, low = Double.MAX_VALUE;
        for (int i = Math.max(0, today - 250); i <= today; i++) {
            high = Math.max(high, max(minutes.get(i)));
            low = Math.min(low, min(minutes.get(i)));
        }
        detail.addProperty("High52Weeks", high);
        detail.addProperty("Low52Weeks", low);
        BigDecimal last = stock.get("Last").getAsBigDecimal(), shares = shares();
        detail.addProperty("Amount", amount());
        if (shares != null) {
            detail.addProperty("TrnoverRate", stock.get("Volume").getAsBigDecimal().multiply(BigDecimal.valueOf(100)).divide(shares, 2, RoundingMode.HALF_UP));
        }
        if (stock.has("EPS")) {
            detail.addProperty("PE", last.divide(stock.get("EPS").getAsBigDecimal(), 2, RoundingMode.HALF_UP));
        }
        detail.addProperty("Date", days.get(today).format(DAY));
        detail.addProperty("Time", "3:00:00 PM");
        return detail;
    }

    /** The figures of the market-data screen, worked out from the quote, the share count and the earnings. */
    JsonObject marketData() {
        JsonObject data = new JsonObject();
        BigDecimal last = stock.get("Last").getAsBigDecimal(), previous = stock.get("PreClose").getAsBigDecimal();
        data.addProperty("Amount", amount());
        if (shares() != null) {
            data.addProperty("Equity", shares());
            data.addProperty("LIQUI", shares());
        }
        if ("2".equals(type)) {
            // A shares move at most 10 % from the previous close.
            data.addProperty("HighLimit", previous.multiply(BigDecimal.valueOf(1.1)).setScale(2, RoundingMode.HALF_UP));
            data.addProperty("LowerLimit", previous.multiply(BigDecimal.valueOf(0.9)).setScale(2, RoundingMode.HALF_UP));
        }
        long total = 0;
        for (int i = Math.max(0, days.size() - 30); i < days.size(); i++) {
            for (long shares : volumes.get(i)) {
                total += shares;
            }
        }
        data.addProperty("AverageOf30", total / Math.min(30, days.size()));
        for (String[] ratio : new String[][]{{"EPS", "TrailingTwelveMonths"}, {"BVPS", "PB"}, {"SPS", "PS"}, {"EPSLastYear", "LastYearRatio"}}) {
            if (stock.has(ratio[0])) {
                data.add(ratio[0], stock.get(ratio[0]));
                data.addProperty(ratio[1], last.divide(stock.get(ratio[0]).getAsBigDecimal(), 2, RoundingMode.HALF_UP));
            }
        }
        return data;
    }

    /** The day's turnover: volume (an index's, which has none given, the history's 1000000) at the last price. */
    BigDecimal amount() {
        BigDecimal volume = stock.has("Volume") ? stock.get("Volume").getAsBigDecimal() : BigDecimal.valueOf(1000000);
        return stock.get("Last").getAsBigDecimal().multiply(volume).setScale(0, RoundingMode.HALF_UP);
    }

    /** The share count that the market value gives at the last price; none without a market value. */
    BigDecimal shares() {
        return stock.has("MarketCap") ? stock.get("MarketCap").getAsBigDecimal().divide(stock.get("Last").getAsBigDecimal(), 0, RoundingMode.HALF_UP) : null;
    }

    /** Five bids under and five asks over the last price, a cent apart, with the sizes of the day's recent minutes. */
    JsonObject orderBook() {
        JsonObject book = new JsonObject();
        long[] shares = volumes.get(days.size() - 1);
        BigDecimal last = stock.get("Last").getAsBigDecimal(), tick = new BigDecimal("0.01");
        for (int level = 1; level <= 5; level++) {
            book.addProperty("BuyPrice" + level, last.subtract(tick.multiply(BigDecimal.valueOf(level))));
            book.addProperty("SellPrice" + level, last.add(tick.multiply(BigDecimal.valueOf(level))));
            book.addProperty("BuyVolume" + level, shares[shares.length - level] / 100 * 100 / 10);
            book.addProperty("SellVolume" + level, shares[shares.length - 5 - level] / 100 * 100 / 10);
        }
        return book;
    }

    /** Minute bars of the last days, a bar each period minutes, with the running average price. */
    JsonObject timeTrend(int dayCount, int period) {
        JsonObject trend = new JsonObject();
        JsonArray bars = new JsonArray();
        DateTimeFormatter clock = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.US);
        for (int d = Math.max(0, days.size() - dayCount); d < days.size(); d++) {
            double[] prices = minutes.get(d);
            long[] shares = volumes.get(d);
            double amount = 0, volume = 0, previous = d == 0 ? prices[0] : minutes.get(d - 1)[minutes.get(d - 1).length - 1];
            int k = 0;
            for (int[] session : sessions) {
                for (int minute = session[0]; minute < session[1]; minute++, k++) {
                    amount += prices[k] * shares[k];
                    volume += shares[k];
                    if ((k + 1) % period != 0) {
                        continue;
                    }
                    int from = k + 1 - period;
                    long barShares = 0;
                    double[] range = java.util.Arrays.copyOfRange(prices, from, k + 1);
                    for (int i = from; i <= k; i++) {
                        barShares += shares[i];
                    }
                    JsonObject bar = new JsonObject();
                    bar.addProperty("StartDate", days.get(d).format(DAY));
                    bar.addProperty("EndDate", days.get(d).format(DAY));
                    // A bar is named by the minute it closes at: the first one of a 22:30 open runs from 22:29 to 22:30.
                    bar.addProperty("StartTime", java.time.LocalTime.MIN.plusMinutes((minute - period + 1440) % 1440).format(clock));
                    bar.addProperty("EndTime", java.time.LocalTime.MIN.plusMinutes(minute % 1440).format(clock));
                    bar.addProperty("Open", range[0]);
                    bar.addProperty("High", max(range));
                    bar.addProperty("Low", min(range));
                    bar.addProperty("Close", prices[k]);
                    bar.addProperty("ChangeFromPreviousClose", money(prices[k] - previous));
                    bar.addProperty("PercentChangeFromPreviousClose", money((prices[k] - previous) * 100 / previous));
                    bar.addProperty("Volume", barShares);
                    bar.addProperty("VWAP", money(amount / volume));
                    bars.add(bar);
                }
            }
        }
        trend.add("PreviousClose", stock.get("PreClose"));
        trend.addProperty("MaxCount", count() / period * dayCount);
        trend.add("Bars", bars);
        return trend;
    }

    /** Day, week or month candles of one year, with the 5, 10, 20 and 30 candle moving averages of the closes. */
    JsonObject candles(String name, int year) {
        List<Integer> ends = new ArrayList<>();
        for (int d = 0; d < days.size(); d++) {
            LocalDate next = d + 1 < days.size() ? days.get(d + 1) : null;
            boolean last = next == null || name.contains("Daily")
                    || name.contains("Weekly") && next.getDayOfWeek().getValue() < days.get(d).getDayOfWeek().getValue()
                    || name.contains("Monthly") && next.getMonthValue() != days.get(d).getMonthValue();
            if (last) {
                ends.add(d);
            }
        }
        JsonArray quotes = new JsonArray();
        double[] closes = new double[ends.size()];
        for (int c = 0; c < ends.size(); c++) {
            int from = c == 0 ? 0 : ends.get(c - 1) + 1, to = ends.get(c);
            double open = minutes.get(from)[0], high = 0, low = Double.MAX_VALUE;
            long volume = 0;
            for (int d = from; d <= to; d++) {
                high = Math.max(high, max(minutes.get(d)));
                low = Math.min(low, min(minutes.get(d)));
                for (long shares : volumes.get(d)) {
                    volume += shares;
                }
            }
            double[] day = minutes.get(to);
            closes[c] = day[day.length - 1];
            if (days.get(to).getYear() != year) {
                continue;
            }
            JsonObject candle = new JsonObject();
            candle.addProperty("Date", days.get(to).format(DAY));
            candle.addProperty("Open", open);
            candle.addProperty("High", high);
            candle.addProperty("Low", low);
            candle.addProperty("Last", closes[c]);
            candle.addProperty("Volume", volume);
            if (c > 0) {
                candle.addProperty("PreviousClose", closes[c - 1]);
                candle.addProperty("ChangeFromPreviousClose", money(closes[c] - closes[c - 1]));
            }
            for (int n : new int[]{5, 10, 20, 30}) {
                if (c + 1 >= n) {
                    double sum = 0;
                    for (int i = c + 1 - n; i <= c; i++) {
                        sum += closes[i];
                    }
                    candle.addProperty("MA" + n, money(sum / n));
                }
            }
            quotes.add(candle);
        }
        JsonObject answer = new JsonObject();
        answer.add("GlobalQuotes", quotes);
        return answer;
    }

    /** The symbol's news or notices, in pages of take. */
    JsonObject news(Map<String, String> q) {
        JsonObject list = new JsonObject();
        JsonArray kept = new JsonArray();
        boolean notices = "notice".equals(q.get("type"));
        for (JsonElement e : server.news(new java.util.HashMap<>(Map.of("type", "custom", "stockList", stock.get("Symbol").getAsString(), "take", "1000"))).getAsJsonArray("data")) {
            if ("notice".equals(e.getAsJsonObject().get("category").getAsString()) == notices) {
                kept.add(e);
            }
        }
        list.addProperty("count", kept.size());
        list.add("data", StubServer.slice(kept, q));
        return list;
    }

    /**
     * The money flow: each minute's turnover counts in when the price rose and out when it fell;
     * minutes of more than the day's median volume are the main money. Today's four sums, and the
     * main money's net inflow of the last five days, newest first.
     */
    JsonObject fund() {
        JsonObject fund = new JsonObject();
        JsonArray net = new JsonArray();
        for (int d = days.size() - 1; d >= days.size() - 5; d--) {
            double[] flow = flow(d);
            if (d == days.size() - 1) {
                String[] names = {"mainInAmount", "mainOutAmount", "minorInAmount", "minorOutAmount"};
                for (int i = 0; i < 4; i++) {
                    fund.addProperty(names[i], money(flow[i]).toPlainString());
                }
            }
            JsonObject day = new JsonObject();
            day.addProperty("mainNetInAmount", money(flow[0] - flow[1]).toPlainString());
            day.addProperty("tradeDate", days.get(d).format(DAY) + " 12:00:00 AM");
            net.add(day);
        }
        fund.add("mainNetInAmount", net);
        return fund;
    }

    /** Main in, main out, minor in and minor out of one day. */
    double[] flow(int d) {
        double[] prices = minutes.get(d);
        long[] shares = volumes.get(d);
        long[] sorted = shares.clone();
        java.util.Arrays.sort(sorted);
        double[] flow = new double[4];
        for (int k = 1; k < prices.length; k++) {
            if (prices[k] != prices[k - 1]) {
                flow[(shares[k] > sorted[sorted.length / 2] ? 0 : 2) + (prices[k] > prices[k - 1] ? 0 : 1)] += prices[k] * shares[k];
            }
        }
        return flow;
    }

    static double max(double[] values) {
        double max = values[0];
        for (double v : values) {
            max = Math.max(max, v);
        }
        return max;
    }

    static double min(double[] values) {
        double min = values[0];
        for (double v : values) {
            min = Math.min(min, v);
        }
        return min;
    }
}
