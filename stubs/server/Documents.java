/*
 * Part of the replacement of the broker's servers (see StubServer): the web pages and PDF documents
 * that the app opens or downloads, made from the server's state. PDFs are written with the served
 * OpenPDF library.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lowagie.text.Document;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Documents {
    private static final DateTimeFormatter ENGLISH_DAY = DateTimeFormatter.ofPattern("M/d/yyyy");

    private Documents() {
    }

    /** The page at the path, as plain HTML: a news item's original, a portfolio plan, a broker's transfer guide, the user agreement; or null. */
    static String page(JsonObject data, String path) {
        String title = null, text = null;
        for (JsonElement e : data.getAsJsonArray("news")) {
            if (path.equals("/news/" + e.getAsJsonObject().get("id").getAsString() + ".html")) {
                title = e.getAsJsonObject().get("subject").getAsString();
                text = e.getAsJsonObject().get("source").getAsString() + "：" + e.getAsJsonObject().get("content").getAsString();
            }
        }
        for (JsonElement e : data.getAsJsonArray("plans")) {
            if (path.equals("/plans/" + e.getAsJsonObject().get("id").getAsString() + ".html")) {
                title = e.getAsJsonObject().get("Title").getAsString();
                text = e.getAsJsonObject().get("Description").getAsString();
            }
        }
        for (JsonElement e : data.getAsJsonArray("brokers")) {
            if (e.getAsJsonObject().get("guideUrl").getAsString().endsWith(path)) {
                title = e.getAsJsonObject().get("name").getAsString() + "转户指南";
                text = "在" + e.getAsJsonObject().get("name").getAsString() + "提交转出申请，填写本账户的账号，持仓将在3至5个工作日内转入。";
            }
        }
        if ("/legal/agreement".equals(path)) {
            title = "用户协议";
            text = "使用本应用即表示您同意遵守本协议。行情与资讯仅供参考，不构成投资建议；交易由您开户的券商执行。";
        }
        return title == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>";
    }

    /**
     * The PDF at the path, or null: an opening agreement (/areas/docs/NAME.pdf) with its title, or an
     * account's document (/statements/ACCOUNT/KIND/DAY.pdf) made from its figures: a monthly
     * statement (STATEMENT) or tax form (TAX) with the cash and holdings at the period's end and the
     * fills in it, a trade confirmation (CONFIRM) with the day's fills.
     */
    static byte[] pdf(Map<String, JsonObject> users, String path) {
        String[] parts = path.substring(1, path.length() - ".pdf".length()).split("/");
        if (parts.length == 3 && path.startsWith("/areas/docs/")) {
            return write(parts[2].replaceAll("([a-z])([A-Z])", "$1 $2"), List.of("The agreement between the account holder and the broker."));
        }
        if (parts.length != 4 || !"statements".equals(parts[0])) {
            return null;
        }
        JsonObject owner = null;
        for (JsonObject user : users.values()) {
            for (JsonElement e : user.getAsJsonArray("accounts")) {
                owner = parts[1].equals(e.getAsJsonObject().has("ApexAccountId") ? e.getAsJsonObject().get("ApexAccountId").getAsString() : null) ? user : owner;
            }
        }
        LocalDate end;
        try {
            end = LocalDate.parse(parts[3]);
        } catch (RuntimeException e) {
            return null;
        }
        String kind = parts[2];
        LocalDate start = "STATEMENT".equals(kind) ? end.withDayOfMonth(1) : "TAX".equals(kind) ? end.withDayOfYear(1) : "CONFIRM".equals(kind) ? end : null;
        if (owner == null || start == null) {
            return null;
        }
        // The cash and holdings at the period's end: today's, less what fills and transfers since have changed.
        BigDecimal cash = owner.get("cash").getAsBigDecimal();
        Map<String, BigDecimal> held = new java.util.TreeMap<>();
        for (JsonElement e : owner.getAsJsonArray("positions")) {
            held.put(e.getAsJsonObject().get("Symbol").getAsString(), e.getAsJsonObject().get("Amount").getAsBigDecimal());
        }
        List<String> fills = new ArrayList<>();
        for (JsonElement e : owner.has("orders") ? owner.getAsJsonArray("orders") : new JsonArray()) {
            JsonObject order = e.getAsJsonObject();
            if (!"8".equals(order.get("EntrustStatus").getAsString())) {
                continue;
            }
            LocalDate day = LocalDate.parse(order.get("BusinessTime").getAsString().split(" ")[0], ENGLISH_DAY);
            boolean buy = "1".equals(order.get("EntrustBs").getAsString());
            BigDecimal amount = order.get("EntrustAmount").getAsBigDecimal(), commission = order.get("Commissions").getAsBigDecimal();
            BigDecimal value = order.get("BusinessPrice").getAsBigDecimal().multiply(amount);
            if (day.isAfter(end)) {
                cash = cash.add(buy ? value : value.negate()).add(commission);
                held.merge(order.get("Symbol").getAsString(), buy ? amount.negate() : amount, BigDecimal::add);
            } else if (!day.isBefore(start)) {
                fills.add("  " + day + "  " + (buy ? "BUY " : "SELL ") + order.get("Symbol").getAsString() + "  " + amount.toPlainString()
                        + " @ " + order.get("BusinessPrice").getAsString() + "  commission " + commission.toPlainString());
            }
        }
        for (JsonElement e : owner.has("transfers") ? owner.getAsJsonArray("transfers") : new JsonArray()) {
            JsonObject transfer = e.getAsJsonObject();
            if (LocalDate.parse(transfer.get("EntrustTime").getAsString().split(" ")[0], ENGLISH_DAY).isAfter(end)) {
                BigDecimal moved = transfer.get("OccurBalance").getAsBigDecimal();
                cash = cash.add("1".equals(transfer.get("SourceFlag").getAsString()) ? moved.negate() : moved);
            }
        }
        List<String> lines = new ArrayList<>();
        lines.add("Account " + parts[1] + ", " + (start.equals(end) ? end.toString() : start + " to " + end));
        if (!"CONFIRM".equals(kind)) {
            lines.add("Cash at the period's end: " + cash.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            lines.add("Holdings at the period's end:");
            held.forEach((symbol, amount) -> {
                if (amount.signum() != 0) {
                    lines.add("  " + symbol + "  " + amount.toPlainString());
                }
            });
        }
        lines.add("Trades:");
        lines.addAll(fills.isEmpty() ? List.of("  none") : fills);
        return write("STATEMENT".equals(kind) ? "Monthly statement" : "TAX".equals(kind) ? "Tax form" : "Trade confirmation", lines);
    }

    static byte[] write(String title, List<String> lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter.getInstance(document, out);
        document.open();
        document.add(new Paragraph(title, FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16)));
        for (String line : lines) {
            document.add(new Paragraph(line));
        }
        document.close();
        return out.toByteArray();
    }
}
