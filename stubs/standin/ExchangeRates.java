package standin;

/**
 * Stand-in data for the exchange-rate page (not served): a small table of rates (yuan for one unit
 * of each currency) and the page built from it in the shape the app's scraper reads: an element
 * with id "inverse" holding one ul whose li read "1 name (<a>CODE</a>) = rate 人民币".
 */
final class ExchangeRates {

    /** name, code, yuan for one unit */
    static final String[][] TABLE = {
            {"美元", "USD", "7.1030"},
            {"欧元", "EUR", "7.7512"},
            {"英镑", "GBP", "9.0468"},
            {"港币", "HKD", "0.9098"},
            {"日元", "JPY", "0.04746"},
            {"韩元", "KRW", "0.005146"},
            {"新台币", "TWD", "0.2188"},
            {"澳大利亚元", "AUD", "4.6512"},
            {"加拿大元", "CAD", "5.1963"},
            {"新加坡元", "SGD", "5.3012"},
            {"瑞士法郎", "CHF", "8.0985"},
            {"泰铢", "THB", "0.1982"},
            {"澳门元", "MOP", "0.8833"},
            {"新西兰元", "NZD", "4.2506"},
    };

    private ExchangeRates() {
    }

    static String page() {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>人民币汇率</title></head><body>");
        html.append("<div id=\"inverse\"><ul>");
        // The rates here are fixed, unlike the live page, whose rates change.
        for (String[] row : TABLE) {
            html.append("<li>1 ").append(row[0]).append(" (<a href=\"rate_").append(row[1]).append(".aspx\">")
                    .append(row[1]).append("</a>) = ").append(row[2]).append(" 人民币</li>");
        }
        html.append("</ul></div></body></html>");
        return html.toString();
    }
}
