/*
 * Builds the receipt as an ordered list of byte chunks, meant to be sent one after another: fixed
 * command arrays, the store name as its own text chunk, and one text chunk holding every other
 * line. The body lines are collected in a StringBuilder and encoded to GBK once, at the end. A
 * null store, logistics, goods list or order only drops its lines. Null values inside a present
 * section print as the text "null", because StringBuilder.append writes null that way. The
 * constructor keeps only the bean and ignores the context, QR text and sizes.
 */
package com.gartenix.android.currency.print;

import android.content.Context;

import com.gartenix.android.entiy.InvoiceBean;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the ESC/POS commands of an order receipt from an InvoiceBean: store, order, consignee,
 * goods, discounts, total and remark, in the printer's GBK text encoding.
 */
public class PrintsDataMaker {

    /**
     * The returned list holds these same static arrays, not copies, so a caller that changes a
     * chunk in place changes every later receipt.
     */
    private static final byte[] INIT = {0x1B, 0x40};
    private static final byte[] ALIGN_CENTER = {0x1B, 0x61, 1};
    private static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0};
    private static final byte[] DOUBLE_SIZE = {0x1D, 0x21, 0x11};
    private static final byte[] NORMAL_SIZE = {0x1D, 0x21, 0x00};
    private static final byte[] FEED_AND_CUT = {0x1B, 0x64, 4, 0x1D, 0x56, 1};

    /**
     * Read afresh on each getPrintData call, so changes made to the bean after construction do
     * show up on the next receipt.
     */
    private final InvoiceBean bean;

    /** The QR text and its size are not printed: receipts carry text only. */
    public PrintsDataMaker(Context context, String qr, int width, int height, InvoiceBean bean) {
        this.bean = bean;
    }

    /**
     * paperWidth is in millimetres; 80 or more selects 48 columns and any other value, including 0
     * or a negative one, selects 32.
     */
    public List<byte[]> getPrintData(int paperWidth) {
        // 80 mm paper takes 48 half-width characters a line, 58 mm paper 32.
        int columns = paperWidth >= 80 ? 48 : 32;
        StringBuilder sb = new StringBuilder();
        // A rule of exactly one line's width plus its newline, for example 32 dashes on 58 mm
        // paper.
        String line = repeat('-', columns) + "\n";
        List<byte[]> data = new ArrayList<>();
        // INIT must come first so that leftover settings are reset; the store name sits between
        // DOUBLE_SIZE and NORMAL_SIZE so that it is the only large, centred line.
        data.add(INIT);
        data.add(ALIGN_CENTER);
        data.add(DOUBLE_SIZE);
        // With no store the size and alignment commands are still sent, with nothing printed
        // between them.
        if (bean.getStore() != null) {
            data.add(text(bean.getStore().getName() + "\n"));
        }
        data.add(NORMAL_SIZE);
        data.add(ALIGN_LEFT);
        if (bean.getStore() != null) {
            // The order number is read from the store object, not from the order.
            sb.append("订单号：").append(bean.getStore().getNo()).append('\n');
        }
        InvoiceBean.LogisticsBean logistics = bean.getLogistics();
        if (logistics != null) {
            sb.append("下单时间：").append(logistics.getOrder_time()).append('\n');
            sb.append("送达时间：").append(logistics.getGet_time()).append('\n');
        }
        sb.append(line);
        if (bean.getGoods() != null) {
            for (InvoiceBean.GoodsBean goods : bean.getGoods()) {
                // Right-aligns quantity and price: with num 2 and price "12.50" the text "x2
                // 12.50" has 9 chars, so 32 columns get 23 leading spaces. Math.max keeps the
                // padding at zero, not negative, when the text is longer than a line. The length
                // counts Java chars, not printed width.
                String amount = "x" + goods.getNum() + "  " + goods.getPrice();
                sb.append(goods.getName()).append('\n');
                sb.append(repeat(' ', Math.max(0, columns - amount.length()))).append(amount).append('\n');
            }
        }
        sb.append(line);
        InvoiceBean.OrderBean order = bean.getOrder();
        if (order != null) {
            if (order.getDiscount() != null) {
                for (InvoiceBean.OrderBean.DiscountBean discount : order.getDiscount()) {
                    sb.append(discount.getName()).append("：").append(discount.getFee()).append('\n');
                }
            }
            sb.append("合计：").append(order.getTotal()).append('\n');
            if (order.getConsignee() != null) {
                sb.append(order.getConsignee().getName()).append("  ").append(order.getConsignee().getPhone()).append('\n');
            }
            // The delivery address comes from logistics but is printed only inside the order
            // block, so it is dropped when the order is null.
            if (logistics != null) {
                sb.append(logistics.getAddress()).append('\n');
            }
            sb.append("备注：").append(order.getRemark()).append('\n');
        }
        // Printed on every receipt, whatever sections are missing.
        sb.append("商家电话：").append(bean.getMobile()).append('\n');
        data.add(text(sb.toString()));
        data.add(FEED_AND_CUT);
        return data;
    }

    /**
     * Characters that GBK cannot encode are replaced by the charset's default replacement bytes
     * rather than raising an error.
     */
    private static byte[] text(String s) {
        return s.getBytes(Charset.forName("GBK"));
    }

    /**
     * Returns an empty string when n is zero or negative.
     */
    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}
