package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's statistics reports (part of {@link Backend}): a game's stat events (the
 * table stat_events, one record per counted event: game_id, side "home"/"away", stat, value
 * default 1; the records the stat service makes) summed per side into the JSON reports the app
 * reads (basketball getStatReportV2, reports/tennis/json, reports/volleyball/json), and any sport's
 * report written as a PDF (reports/&lt;sport&gt;/pdf, the file the app downloads and shows).
 */
final class StatReports {

    private StatReports() {
    }

    /** Sums of the events of one side: stat -> total. */
    static Map<String, Double> sums(List<Map<String, Object>> events, String side) {
        Map<String, Double> out = new LinkedHashMap<>();
        for (Map<String, Object> e : events) {
            if (!side.equalsIgnoreCase(String.valueOf(e.get("side")))) continue;
            Object v = e.get("value");
            double value = v instanceof Number ? ((Number) v).doubleValue() : 1;
            out.merge(String.valueOf(e.get("stat")), value, Double::sum);
        }
        return out;
    }

    private static int n(Map<String, Double> s, String key) {
        return (int) Math.round(s.getOrDefault(key, 0.0));
    }

    private static int pct(int made, int attempts) {
        return attempts == 0 ? 0 : Math.round(100f * made / attempts);
    }

    /** Basketball: shots made/missed (2PT, 3PT, FT) and counted stats, as BasketballHomeStatReport / ...Away read them. */
    static Map<String, Object> basketball(List<Map<String, Object>> events, String side) {
        Map<String, Double> s = sums(events, side);
        int made2 = n(s, "2PT_made"), made3 = n(s, "3PT_made"), madeFt = n(s, "FT_made");
        int att3 = made3 + n(s, "3PT_missed"), attFg = made2 + n(s, "2PT_missed") + att3, attFt = madeFt + n(s, "FT_missed");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Points_" + side, 2 * made2 + 3 * made3 + madeFt);
        r.put("FG_" + side, (made2 + made3) + "/" + attFg);
        r.put("FG_Percent_" + side, pct(made2 + made3, attFg));
        r.put("3PT_" + side, made3 + "/" + att3);
        r.put("3PT_Percent_" + side, pct(made3, att3));
        r.put("FT_" + side, madeFt + "/" + attFt);
        r.put("FT_Percent_" + side, pct(madeFt, attFt));
        for (String k : new String[]{"OREB", "DREB", "Assist", "Steal", "Block", "TO", "PF", "Tookcharge", "FT_violation"}) {
            r.put(k + "_" + side, n(s, k));
        }
        return r;
    }

    /** Tennis: one row of a player; the points a side won are its winners and aces and the other side's errors. */
    static Map<String, Object> tennisRow(List<Map<String, Object>> events, String side) {
        Map<String, Double> s = sums(events, side);
        Map<String, Double> o = sums(events, side.equals("home") ? "away" : "home");
        int firstIn = n(s, "first_serve_in"), firstAtt = firstIn + n(s, "first_serve_out");
        int secondIn = n(s, "second_serve_in"), secondAtt = secondIn + n(s, "second_serve_fault");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("first_serve_ace", (double) n(s, "first_serve_ace"));
        r.put("first_serve_row", firstIn + "/" + firstAtt);
        r.put("first_serve_win_row", pct(n(s, "first_serve_won"), firstIn));
        r.put("second_serve_row", secondIn + "/" + secondAtt);
        r.put("second_serve_fault", (double) n(s, "second_serve_fault"));
        r.put("second_serve_win_row", pct(n(s, "second_serve_won"), secondIn));
        r.put("receive_points_row", n(s, "receive_points_won"));
        for (String k : new String[]{"unforced_error", "forced_error", "winner", "return_error", "approach"}) r.put(k, (double) n(s, k));
        int won = n(s, "winner") + n(s, "first_serve_ace")
                + n(o, "unforced_error") + n(o, "forced_error") + n(o, "second_serve_fault") + n(o, "return_error");
        r.put(side.equals("home") ? "total_home" : "total_away", (double) won);
        return r;
    }

    /** Volleyball: one team's row; each stat is the sum of its events, attacks and percentages follow from them. */
    static Map<String, Object> volleyballRow(List<Map<String, Object>> events, String side, Map<String, Object> lastScore) {
        Map<String, Double> s = sums(events, side);
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : new String[]{"kills", "hitting_error", "attack_attempt", "assist", "assist_attempt", "ball_hand_error", "dig",
                "service_ace", "service_error", "service_attempt", "block_solo", "block_assist", "block_error", "reception_error",
                "passer_rating", "ralley", "s1", "s2", "s3", "s4", "s5", "s6", "s"}) {
            r.put(k, (double) n(s, k));
        }
        int total = n(s, "kills") + n(s, "hitting_error") + n(s, "attack_attempt");
        r.put("total_attack", (double) total);
        r.put("killpc", (double) pct(n(s, "kills"), total));
        r.put("astpc", (double) pct(n(s, "assist"), n(s, "assist") + n(s, "assist_attempt")));
        r.put("home_team_point", lastScore == null ? 0.0 : num(lastScore.get("home_team_score")));
        r.put("away_team_point", lastScore == null ? 0.0 : num(lastScore.get("away_team_score")));
        return r;
    }

    private static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The report's lines: a title, the score and each side's sums, for the PDF. */
    static List<String> lines(String sport, Map<String, Object> game, Map<String, Object> mapping, Map<String, Object> lastScore,
                              List<Map<String, Object>> events) {
        List<String> out = new ArrayList<>();
        out.add("Statistics report: " + (game == null ? "" : String.valueOf(game.get("name"))) + " (" + sport + ")");
        if (mapping != null) {
            Object home = mapping.containsKey("home_code_name") ? mapping.get("home_code_name") : mapping.get("home_player_name");
            Object away = mapping.containsKey("away_code_name") ? mapping.get("away_code_name") : mapping.get("away_player_name");
            out.add("Home: " + home + "    Away: " + away);
        }
        if (lastScore != null) {
            for (String[] kv : new String[][]{{"home_team_score", "away_team_score"}, {"home_player_score", "away_player_score"},
                    {"set_score_home", "set_score_away"}}) {
                if (lastScore.containsKey(kv[0])) out.add(kv[0].replace("home_", "").replace("_home", "") + ": " + str(lastScore.get(kv[0])) + " - " + str(lastScore.get(kv[1])));
            }
        }
        for (String side : new String[]{"home", "away"}) {
            Map<String, Double> s = sums(events, side);
            out.add((side.equals("home") ? "My Team (H)" : "Opponent (A)") + (s.isEmpty() ? ": no events" : ":"));
            for (Map.Entry<String, Double> e : s.entrySet()) out.add("    " + e.getKey() + ": " + str(e.getValue()));
        }
        return out;
    }

    private static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    /** A PDF of the lines (Helvetica 12 pt, 40 lines a page, uncompressed), as a report host serves one. */
    static byte[] pdf(List<String> lines) {
        int perPage = 40;
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < lines.size(); i += perPage) pages.add(lines.subList(i, Math.min(lines.size(), i + perPage)));
        if (pages.isEmpty()) pages.add(new ArrayList<>());
        // Objects: 1 catalog, 2 pages, 3 font, then a page and its content stream per page.
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages.size(); p++) {
            StringBuilder content = new StringBuilder("BT /F1 12 Tf 14 TL 50 800 Td\n");
            for (String line : pages.get(p)) {
                content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            content.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
            objects.add("<< /Length " + stream.length + " >>\nstream\n" + content + "\nendstream");
        }
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) b.append(String.format("%010d 00000 n \n", offset));
        b.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
