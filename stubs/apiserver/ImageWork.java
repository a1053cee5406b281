// Stand-in for the API server's image work (func/bd/*, func/hehe/recognizePDF2MD and the image tools of func/hehe/fileConvert): OCR is
// handed to Debian's tesseract; counting, recognition, translation and the image tools are plain computations on the sent image.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Each endpoint decodes the sent bytes through load, which repaints them onto a white RGB canvas
 * and throws a bad-request failure when ImageIO cannot read them. The text endpoints share
 * readLines, which writes the image to a temporary PNG, runs tesseract for TSV output with the
 * languages langs finds once, and groups the word rows into Line records by their block, paragraph
 * and line numbers. ocr, translate and table only reshape those lines. detection picks table,
 * text, recognition or counting by the func type, and count, identify and cropEnhance work on
 * Otsu-thresholded grey pixels or colour bins instead.
 */
final class ImageWork {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Set<String> TEXT_TYPES = Set.of("Print", "HandWrite", "accurateBasic", "handwriting", "general", "Text");
    private static final Set<String> TABLE_TYPES = Set.of("Excel", "table");
    private static final Map<String, String> RECOGNIZE_ROOTS = Map.of(
            "advanced_general", "物体", "animal", "动物", "plant", "植物", "logo", "标志",
            "dish", "菜品", "currency", "货币", "landmark", "地标");
    private static volatile String langs;

    private ImageWork() {
    }

    /** One text line read by tesseract, with its box. */
    static final class Line {
        final List<String> words = new ArrayList<>();
        final List<int[]> boxes = new ArrayList<>();
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right, bottom;

        String text() {
            return String.join(" ", words);
        }

        int height() {
            return bottom - top;
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // tesseract

    private static String langs() throws IOException, InterruptedException {
        if (langs == null) {
            String list = run(List.of("tesseract", "--list-langs"));
            langs = list.contains("chi_sim") ? (list.contains("eng") ? "chi_sim+eng" : "chi_sim") : "eng";
        }
        return langs;
    }

    private static String run(List<String> cmd) throws IOException, InterruptedException {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(false);
        pb.environment().put("OMP_THREAD_LIMIT", "1"); // tesseract's OpenMP threads spin for seconds on a busy machine
        Process p = pb.start();
        byte[] out = ApiServer.readAll(p.getInputStream());
        if (!p.waitFor(120, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new IOException("tesseract timed out");
        }
        return new String(out, StandardCharsets.UTF_8);
    }

    /** Runs tesseract on the image and returns its text lines with boxes, in reading order. */
    static List<Line> readLines(byte[] image) throws IOException, InterruptedException {
        BufferedImage img = load(image);
        File tmp = File.createTempFile("ocr", ".png");
        try {
            ImageIO.write(img, "png", tmp);
            String tsv = run(List.of("tesseract", tmp.getAbsolutePath(), "stdout", "-l", langs(), "tsv"));
            Map<String, Line> lines = new LinkedHashMap<>();
            for (String row : tsv.split("\n")) {
                String[] f = row.split("\t", -1);
                if (f.length < 12 || !"5".equals(f[0])) continue;
                String word = f[11].trim();
                if (word.isEmpty()) continue;
                Line l = lines.computeIfAbsent(f[1] + "/" + f[2] + "/" + f[3] + "/" + f[4], k -> new Line());
                int x = Integer.parseInt(f[6]), y = Integer.parseInt(f[7]), w = Integer.parseInt(f[8]), h = Integer.parseInt(f[9]);
                l.words.add(word);
                l.boxes.add(new int[]{x, y, w, h});
                l.left = Math.min(l.left, x);
                l.top = Math.min(l.top, y);
                l.right = Math.max(l.right, x + w);
                l.bottom = Math.max(l.bottom, y + h);
            }
            return new ArrayList<>(lines.values());
        } finally {
            Files.deleteIfExists(tmp.toPath());
        }
    }

    /** Plain text of an image, one line per read line. */
    static List<String> readText(byte[] image) throws IOException, InterruptedException {
        List<String> out = new ArrayList<>();
        for (Line l : readLines(image)) out.add(l.text());
        return out;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // endpoints

    /** func/bd/ocr: the BdOCR shape {log_id, words_result_num, words_result:[{words, location}]}. */
    static String ocr(byte[] image, String type) throws IOException, InterruptedException {
        JsonArray words = new JsonArray();
        for (Line l : readLines(image)) {
            JsonObject w = new JsonObject();
            w.addProperty("words", l.text());
            w.add("location", location(l.left, l.top, l.right - l.left, l.bottom - l.top));
            words.add(w);
        }
        JsonObject o = new JsonObject();
        o.addProperty("log_id", System.currentTimeMillis());
        o.addProperty("words_result_num", words.size());
        o.add("words_result", words);
        return o.toString();
    }

    /** func/bd/detection: counting by default, and the text, table and recognition answers for those func_types. */
    static String detection(byte[] image, String type, String url) throws IOException, InterruptedException {
        if (TABLE_TYPES.contains(type)) return table(image);
        if (TEXT_TYPES.contains(type)) return ocr(image, type);
        if (RECOGNIZE_ROOTS.containsKey(type)) return identify(image, type, url);
        return count(image, type);
    }

    /**
     * Counts the separate objects in the image: Otsu threshold of the grey image, the minority side taken as objects, then
     * connected regions large enough to be objects. The BdDetection shape {log_id, results:[{name, score, location}]}.
     */
    static String count(byte[] image, String type) throws IOException {
        BufferedImage src = load(image);
        double scale = Math.min(1.0, 400.0 / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, (int) Math.round(src.getWidth() * scale));
        int h = Math.max(1, (int) Math.round(src.getHeight() * scale));
        int[] grey = grey(resize(src, w, h));
        int t = otsu(grey);
        int above = 0;
        for (int g : grey) if (g > t) above++;
        boolean brightObjects = above * 2 < grey.length;
        boolean[] fg = new boolean[grey.length];
        for (int i = 0; i < grey.length; i++) fg[i] = brightObjects ? grey[i] > t : grey[i] <= t;

        int minArea = Math.max(6, w * h / 2500);
        int maxArea = w * h / 4;
        boolean[] seen = new boolean[fg.length];
        JsonArray results = new JsonArray();
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < fg.length; start++) {
            if (!fg[start] || seen[start]) continue;
            int area = 0, x0 = w, y0 = h, x1 = 0, y1 = 0;
            queue.add(start);
            seen[start] = true;
            while (!queue.isEmpty()) {
                int p = queue.poll();
                int x = p % w, y = p / w;
                area++;
                x0 = Math.min(x0, x);
                y0 = Math.min(y0, y);
                x1 = Math.max(x1, x);
                y1 = Math.max(y1, y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int n : next) {
                    if (n >= 0 && fg[n] && !seen[n]) {
                        seen[n] = true;
                        queue.add(n);
                    }
                }
            }
            if (area < minArea || area > maxArea) continue;
            double fill = area / (double) ((x1 - x0 + 1) * (y1 - y0 + 1));
            JsonObject d = new JsonObject();
            d.addProperty("name", type == null || type.isEmpty() ? "object" : type);
            d.addProperty("score", Math.round(fill * 1000) / 1000.0);
            d.add("location", location((int) (x0 / scale), (int) (y0 / scale),
                    (int) Math.ceil((x1 - x0 + 1) / scale), (int) Math.ceil((y1 - y0 + 1) / scale)));
            results.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("log_id", System.currentTimeMillis());
        o.add("results", results);
        return o.toString();
    }

    /**
     * func/bd/imageIdentification: names the image by its main colours (no recognition model is served): the BdRecognize shape
     * {log_id, result:[{score, root, keyword, baike_info:{image_url, description, baike_url}}]}, best first.
     */
    static String identify(byte[] image, String type, String url) throws IOException {
        BufferedImage src = load(image);
        double scale = Math.min(1.0, 100.0 / Math.max(src.getWidth(), src.getHeight()));
        BufferedImage small = resize(src, Math.max(1, (int) (src.getWidth() * scale)), Math.max(1, (int) (src.getHeight() * scale)));
        String[] names = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "灰色", "黑色"};
        long[] counts = new long[names.length];
        long[][] sums = new long[names.length][3];
        int n = 0;
        for (int y = 0; y < small.getHeight(); y++) {
            for (int x = 0; x < small.getWidth(); x++) {
                int rgb = small.getRGB(x, y);
                int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
                float[] hsb = java.awt.Color.RGBtoHSB(r, g, b, null);
                int bin = colourBin(hsb[0] * 360, hsb[1], hsb[2]);
                counts[bin]++;
                sums[bin][0] += r;
                sums[bin][1] += g;
                sums[bin][2] += b;
                n++;
            }
        }
        // the colour that covers most of the border is taken as the background and ranked last
        long[] border = new long[names.length];
        for (int y = 0; y < small.getHeight(); y++) {
            for (int x = 0; x < small.getWidth(); x++) {
                if (x != 0 && y != 0 && x != small.getWidth() - 1 && y != small.getHeight() - 1) continue;
                int rgb = small.getRGB(x, y);
                float[] hsb = java.awt.Color.RGBtoHSB(rgb >> 16 & 0xff, rgb >> 8 & 0xff, rgb & 0xff, null);
                border[colourBin(hsb[0] * 360, hsb[1], hsb[2])]++;
            }
        }
        int background = 0;
        for (int i = 1; i < border.length; i++) if (border[i] > border[background]) background = i;
        int bg = background;
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < names.length; i++) if (counts[i] > 0) order.add(i);
        order.sort((a, b) -> a == bg ? (b == bg ? 0 : 1) : b == bg ? -1 : Long.compare(counts[b], counts[a]));
        String root = RECOGNIZE_ROOTS.getOrDefault(type, "物体");
        JsonArray result = new JsonArray();
        for (int k = 0; k < 3 && k < order.size(); k++) {
            int i = order.get(k);
            double share = counts[i] / (double) n;
            String hex = String.format("#%02X%02X%02X", sums[i][0] / counts[i], sums[i][1] / counts[i], sums[i][2] / counts[i]);
            JsonObject baike = new JsonObject();
            baike.addProperty("image_url", url == null ? "" : url);
            baike.addProperty("description", String.format("图片 %d×%d，%s占 %.0f%%，平均色 %s。",
                    src.getWidth(), src.getHeight(), names[i], share * 100, hex));
            baike.addProperty("baike_url", "");
            JsonObject r = new JsonObject();
            r.addProperty("score", Math.round(share * 1000) / 1000.0);
            r.addProperty("root", root);
            r.addProperty("keyword", names[i] + root);
            r.add("baike_info", baike);
            result.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("log_id", System.currentTimeMillis());
        o.addProperty("result_num", result.size());
        o.add("result", result);
        return o.toString();
    }

    private static int colourBin(float hue, float sat, float val) {
        if (val < 0.2f) return 9;
        if (sat < 0.18f) return val > 0.8f ? 7 : 8;
        if (hue < 15 || hue >= 345) return 0;
        if (hue < 45) return 1;
        if (hue < 70) return 2;
        if (hue < 160) return 3;
        if (hue < 200) return 4;
        if (hue < 260) return 5;
        return 6;
    }

    /**
     * func/bd/pictrans: the lines tesseract reads with their boxes, in the BdTranslate shape. No translation engine is served,
     * so each line's dst is its src.
     */
    static String translate(byte[] image, String from, String to) throws IOException, InterruptedException {
        JsonArray content = new JsonArray();
        StringBuilder src = new StringBuilder();
        for (Line l : readLines(image)) {
            JsonObject c = new JsonObject();
            c.addProperty("src", l.text());
            c.addProperty("dst", l.text());
            c.addProperty("rect", l.left + " " + l.top + " " + (l.right - l.left) + " " + (l.bottom - l.top));
            c.addProperty("lineCount", 1);
            content.add(c);
            if (src.length() > 0) src.append('\n');
            src.append(l.text());
        }
        JsonObject data = new JsonObject();
        data.addProperty("from", from);
        data.addProperty("to", to);
        data.add("content", content);
        data.addProperty("sumSrc", src.toString());
        data.addProperty("sumDst", src.toString());
        JsonObject o = new JsonObject();
        o.addProperty("error_code", "0");
        o.addProperty("error_msg", "success");
        o.add("data", data);
        return o.toString();
    }

    /**
     * Table recognition: tesseract's lines become rows, split into cells where the gap between words is wide; answered as
     * HHResult {result:{markdown, excel_base64}} with a real xlsx.
     */
    static String table(byte[] image) throws IOException, InterruptedException {
        List<List<String>> rows = new ArrayList<>();
        for (Line l : readLines(image)) {
            List<String> cells = new ArrayList<>();
            StringBuilder cell = new StringBuilder();
            int gap = Math.max(12, l.height());
            for (int i = 0; i < l.words.size(); i++) {
                if (i > 0) {
                    int[] prev = l.boxes.get(i - 1);
                    if (l.boxes.get(i)[0] - (prev[0] + prev[2]) > gap) {
                        cells.add(cell.toString());
                        cell.setLength(0);
                    } else {
                        cell.append(' ');
                    }
                }
                cell.append(l.words.get(i).replace("|", "").trim());
            }
            cells.add(cell.toString().trim());
            cells.removeIf(String::isEmpty);
            if (!cells.isEmpty()) rows.add(cells);
        }
        int cols = 0;
        for (List<String> r : rows) cols = Math.max(cols, r.size());
        StringBuilder md = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            md.append('|');
            for (int c = 0; c < cols; c++) md.append(' ').append(c < rows.get(i).size() ? rows.get(i).get(c) : "").append(" |");
            md.append('\n');
            if (i == 0) md.append("|").append(" --- |".repeat(cols)).append('\n');
        }
        JsonObject excel = new JsonObject();
        excel.addProperty("markdown", md.toString());
        excel.addProperty("excel_base64", Base64.getEncoder().encodeToString(OfficeFiles.xlsx(rows)));
        JsonObject o = new JsonObject();
        o.add("result", excel);
        return o.toString();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // image tools (func/hehe/fileConvert image types)

    /** crop_enhance_image: crops to the page (the bright region) and stretches the contrast. {image_list:[{image, ...}]}. */
    static JsonObject cropEnhance(byte[] image) throws IOException {
        BufferedImage src = load(image);
        int[] g = grey(src);
        int t = otsu(g);
        int w = src.getWidth(), h = src.getHeight();
        int x0 = w, y0 = h, x1 = -1, y1 = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (g[y * w + x] > t) {
                    x0 = Math.min(x0, x);
                    y0 = Math.min(y0, y);
                    x1 = Math.max(x1, x);
                    y1 = Math.max(y1, y);
                }
            }
        }
        BufferedImage page = x1 - x0 > w / 4 && y1 - y0 > h / 4 ? src.getSubimage(x0, y0, x1 - x0 + 1, y1 - y0 + 1) : src;
        BufferedImage out = stretch(page);
        JsonObject img = new JsonObject();
        img.addProperty("cropped_width", String.valueOf(out.getWidth()));
        img.addProperty("cropped_height", String.valueOf(out.getHeight()));
        img.addProperty("image", png64(out));
        img.addProperty("angle", 0);
        JsonArray list = new JsonArray();
        list.add(img);
        JsonObject o = new JsonObject();
        o.add("image_list", list);
        return o;
    }

    /** watermark_remove: faint marks (light pixels) are lifted to white. */
    static JsonObject removeWatermark(byte[] image) throws IOException {
        BufferedImage src = load(image);
        BufferedImage out = copy(src);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int rgb = out.getRGB(x, y);
                if (luma(rgb) > 170) out.setRGB(x, y, 0xffffff);
            }
        }
        return imageResult(out);
    }

    /** handwritten_erase: coloured ink strokes (saturated pixels) are erased to the paper colour. */
    static JsonObject eraseHandwriting(byte[] image) throws IOException {
        BufferedImage out = copy(load(image));
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int rgb = out.getRGB(x, y);
                float[] hsb = java.awt.Color.RGBtoHSB(rgb >> 16 & 0xff, rgb >> 8 & 0xff, rgb & 0xff, null);
                if (hsb[1] > 0.35f && hsb[2] > 0.2f) out.setRGB(x, y, 0xffffff);
            }
        }
        return imageResult(out);
    }

    /** demoire: a 5×5 median filter per channel takes out the screen pattern. */
    static JsonObject demoire(byte[] image) throws IOException {
        BufferedImage src = load(image);
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] rs = new int[25], gs = new int[25], bs = new int[25];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int n = 0;
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        int rgb = src.getRGB(Math.min(w - 1, Math.max(0, x + dx)), Math.min(h - 1, Math.max(0, y + dy)));
                        rs[n] = rgb >> 16 & 0xff;
                        gs[n] = rgb >> 8 & 0xff;
                        bs[n] = rgb & 0xff;
                        n++;
                    }
                }
                Arrays.sort(rs);
                Arrays.sort(gs);
                Arrays.sort(bs);
                out.setRGB(x, y, rs[12] << 16 | gs[12] << 8 | bs[12]);
            }
        }
        return imageResult(out);
    }

    private static JsonObject imageResult(BufferedImage out) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("cropped_width", String.valueOf(out.getWidth()));
        o.addProperty("cropped_height", String.valueOf(out.getHeight()));
        o.addProperty("image", png64(out));
        o.addProperty("angle", 0);
        return o;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // pixels

    static BufferedImage load(byte[] bytes) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "无法读取图片");
        return copy(img);
    }

    private static BufferedImage copy(BufferedImage img) {
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = out.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return out;
    }

    private static BufferedImage resize(BufferedImage img, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = out.createGraphics();
        g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    private static int luma(int rgb) {
        return ((rgb >> 16 & 0xff) * 299 + (rgb >> 8 & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
    }

    private static int[] grey(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] g = new int[w * h];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) g[y * w + x] = luma(img.getRGB(x, y));
        return g;
    }

    private static int otsu(int[] grey) {
        long[] hist = new long[256];
        for (int v : grey) hist[v]++;
        long total = grey.length, sum = 0;
        for (int i = 0; i < 256; i++) sum += i * hist[i];
        long sumB = 0, wB = 0;
        double best = -1;
        int t = 127;
        for (int i = 0; i < 256; i++) {
            wB += hist[i];
            if (wB == 0) continue;
            long wF = total - wB;
            if (wF == 0) break;
            sumB += i * hist[i];
            double mB = sumB / (double) wB, mF = (sum - sumB) / (double) wF;
            double between = wB * (double) wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                t = i;
            }
        }
        return t;
    }

    /** Levels: the 1st and 99th percentile of brightness become black and white. */
    private static BufferedImage stretch(BufferedImage img) {
        int[] g = grey(img);
        int[] sorted = g.clone();
        Arrays.sort(sorted);
        int lo = sorted[sorted.length / 100], hi = sorted[sorted.length - 1 - sorted.length / 100];
        if (hi <= lo) return copy(img);
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                int r = level(rgb >> 16 & 0xff, lo, hi), gg = level(rgb >> 8 & 0xff, lo, hi), b = level(rgb & 0xff, lo, hi);
                out.setRGB(x, y, r << 16 | gg << 8 | b);
            }
        }
        return out;
    }

    private static int level(int v, int lo, int hi) {
        return Math.max(0, Math.min(255, (v - lo) * 255 / (hi - lo)));
    }

    static String png64(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static JsonObject location(int left, int top, int width, int height) {
        JsonObject p = new JsonObject();
        p.addProperty("left", left);
        p.addProperty("top", top);
        p.addProperty("width", width);
        p.addProperty("height", height);
        return p;
    }
}
