// Stand-in for the app's real server (written for tests and local runs): the small seed set of
// recipes and seasonal ingredients it ships, the two static pages, and the solid-colour placeholder
// PNGs it serves for seed images and avatars.
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import javax.imageio.ImageIO;

final class Seed {
    private Seed() {}

    /** Same fields as the app's CaiPu data class. */
    static final class CaiPu {
        final int id;
        final String name, summary, keywords, content, smallImage, largeImage;

        CaiPu(int id, String name, String summary, String keywords, String content) {
            this.id = id;
            this.name = name;
            this.summary = summary;
            this.keywords = keywords;
            this.content = content;
            this.smallImage = "caipu_" + id + "_s.png";
            this.largeImage = "caipu_" + id + "_l.png";
        }
    }

    /** Same fields as the app's ShiCai data class; months are 1..12 and a range may wrap past December. */
    static final class ShiCai {
        final int id;
        final String name, image;
        final int startMonth, endMonth;

        ShiCai(int id, String name, int startMonth, int endMonth) {
            this.id = id;
            this.name = name;
            this.image = "shicai_" + id + ".png";
            this.startMonth = startMonth;
            this.endMonth = endMonth;
        }
    }

    static final List<CaiPu> CAIPU = List.of(
        new CaiPu(1, "番茄炒蛋", "酸甜下饭的家常菜", "番茄,鸡蛋,家常菜",
            "1. 番茄切块，鸡蛋打散。\n2. 热油炒蛋至凝固盛出。\n3. 炒番茄出汁，倒回鸡蛋，加盐糖调味。"),
        new CaiPu(2, "红烧肉", "肥而不腻的经典硬菜", "五花肉,红烧,硬菜",
            "1. 五花肉切块焯水。\n2. 炒糖色后下肉翻炒上色。\n3. 加酱油、料酒和热水，小火炖一小时收汁。"),
        new CaiPu(3, "清炒菠菜", "清爽快手的绿叶菜", "菠菜,素菜,快手菜",
            "1. 菠菜洗净焯水去草酸。\n2. 蒜末爆香，下菠菜大火快炒。\n3. 加盐出锅。"),
        new CaiPu(4, "萝卜炖排骨", "冬日暖身的汤品", "萝卜,排骨,汤",
            "1. 排骨焯水。\n2. 加姜片炖四十分钟。\n3. 放入萝卜块再炖二十分钟，加盐。"),
        new CaiPu(5, "凉拌黄瓜", "夏日爽口小菜", "黄瓜,凉菜,素菜",
            "1. 黄瓜拍碎切段。\n2. 加蒜末、醋、生抽、香油拌匀。\n3. 冷藏十分钟更爽口。"),
        new CaiPu(6, "板栗烧鸡", "秋季时令家常菜", "板栗,鸡肉,家常菜",
            "1. 鸡块焯水，板栗去壳。\n2. 炒香葱姜后下鸡块翻炒。\n3. 加板栗和调料焖煮二十五分钟。"));

    static final List<ShiCai> SHICAI = List.of(
        new ShiCai(1, "菠菜", 3, 5),
        new ShiCai(2, "番茄", 6, 9),
        new ShiCai(3, "黄瓜", 5, 8),
        new ShiCai(4, "萝卜", 11, 2),
        new ShiCai(5, "板栗", 9, 11),
        new ShiCai(6, "白菜", 12, 3),
        new ShiCai(7, "春笋", 3, 4),
        new ShiCai(8, "莲藕", 10, 1));

    static final String AGREEMENT_HTML = page("用户协议",
        "<p>欢迎使用本应用。使用本应用即表示您同意本协议。</p>"
            + "<p>1. 账号以手机号和短信验证码登录，请妥善保管。</p>"
            + "<p>2. 金币、金豆与广告卡为应用内虚拟物品，提现以应用内规则为准。</p>");

    static final String PRIVACY_HTML = page("隐私政策",
        "<p>我们仅收集提供服务所需的信息：手机号、昵称、头像与使用记录。</p>"
            + "<p>提现时需要您关联的收款账号，仅用于付款。</p>");

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
            + title + "</h1>" + body + "</body></html>";
    }

    /** True for the names of the generated seed pictures. */
    static boolean isSeedPicture(String file) {
        return file.matches("(caipu_\\d+_[sl]|shicai_\\d+|avatar_\\d+)\\.png");
    }

    /** One solid-colour PNG; the colour and size follow from the file name. */
    static byte[] placeholderPng(String file) {
        System.setProperty("java.awt.headless", "true");
        int w = 128, h = 128;
        if (file.endsWith("_l.png")) { w = 600; h = 400; }
        else if (file.endsWith("_s.png")) { w = 240; h = 180; }
        float hue = (file.hashCode() & 0xFFFF) / 65535f;
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
