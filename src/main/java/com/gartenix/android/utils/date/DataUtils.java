/*
 * Static helpers for money and text handling: a fixed list of order-status tabs as JSON, double
 * arithmetic routed through BigDecimal with half-up rounding, two-decimal formatting, splitting
 * and joining string lists, masking digit runs in card and phone numbers, MD5 hex hashing, random
 * strings, and one HTTP request whose reply is printed. The *AndRound methods run a boxed
 * BigDecimal helper and then pass its result to roundDouble, and every mask method hands its own
 * regex to maskByRegex. The only shared state is the pair of static fields that buildOrderTags
 * rebuilds on each call. No other method depends on call order.
 */
package com.gartenix.android.utils.date;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.Call;

public class DataUtils {
    /**
     * Scratch state written only by buildOrderTags, so concurrent calls would write into the same
     * fields; each call assigns a fresh array.
     */
    private static JSONArray tagList;
    private static JSONObject tagObject;

    /**
     * 构建订单状态tags
     */
    public static JSONArray buildOrderTags(){
        tagList=new JSONArray();
        int index=0;
        for (int i=0;i<6;i++){
            tagObject=new JSONObject();
            if(i==0){
                tagObject.put("tag_name","全部");
                tagObject.put("tag_type",i);
            }else if(i==1){
                tagObject.put("tag_name","待付款");
                tagObject.put("tag_type",i);
            }else if(i==2){
                tagObject.put("tag_name","已预约");
                tagObject.put("tag_type",i);
            }else if(i==3){
                tagObject.put("tag_name","发货中");
                // Positions 3 to 5 carry tag_type 4 to 6, so tag_type 3 never appears and callers
                // cannot treat tag_type as the list index.
                tagObject.put("tag_type",4);
            }else if(i==4){
                tagObject.put("tag_name","体验期");
                tagObject.put("tag_type",5);
            }else if(i==5){
                tagObject.put("tag_name","待评价");
                tagObject.put("tag_type",6);
            }
            tagList.add(index++,tagObject);
        }
        return tagList;
    }

    public  static  float roundFloat(float val, int point){
        // Locale.ROOT keeps '.' as the decimal separator so parseFloat can read the text back; for
        // example 3.14159f with point 2 becomes "3.14" and then 3.14f.
        return Float.parseFloat(String.format(Locale.ROOT, "%." + point + "f", val));
    }

    public static String formatFloat(float num,int zeroNum){
        String format = "%." + zeroNum + "f";
        // Uses the default locale, so the separator may be ',' where roundFloat's output always
        // has '.'.
        return String.format(format, num);
    }

    public static double roundDouble(double val, int point){
        Double df=new Double(val);
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below
        // that, rounds to 2.67 at two places; the add, subtract and multiply helpers go through
        // the decimal string instead.
        BigDecimal temp = new BigDecimal(df);

        return temp.setScale(point,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static Double addBoxed(Double val1,Double val2){
        // toString yields the shortest decimal form, so 0.1 plus 0.2 gives 0.3 rather than
        // 0.30000000000000004; a null argument throws NullPointerException.
        BigDecimal temp1 = new BigDecimal(val1.toString());
        BigDecimal temp2 = new BigDecimal(val2.toString());
        return temp1.add(temp2).doubleValue();
    }

    //double、float等浮点数相加，直接用运算符得到的结果会不正确
    public static double add2(double val1,double val2){
        BigDecimal temp1 = new BigDecimal(Double.toString(val1));
        BigDecimal temp2 = new BigDecimal(Double.toString(val2));
        return temp1.add(temp2).doubleValue();
    }

    //double、float等浮点数相减，直接用运算符得到的结果会不正确
    public static double subtract2(double val1,double val2){
        BigDecimal temp1 = new BigDecimal(Double.toString(val1));
        BigDecimal temp2 = new BigDecimal(Double.toString(val2));
        return temp1.subtract(temp2).doubleValue();
    }

    public static Double subtractBoxed(Double val1,Double val2){
        BigDecimal temp1 = new BigDecimal(val1.toString());
        BigDecimal temp2 = new BigDecimal(val2.toString());
        return temp1.subtract(temp2).doubleValue();
    }

    public static Double addAndRound(Double val1,Double val2,int point){
        // The sum is exact in decimal and only then rounded half-up, e.g. 1.005 plus 0 at two
        // places.
        return roundDouble(addBoxed(val1,val2),point);
    }

    public  static Double subtractAndRound(Double val1,Double val2,int point){
       return roundDouble(subtractBoxed(val1,val2),point);
    }

    public static Double multiplyAndRound(Double val1,Double val2,int point){
        return roundDouble(multiplyBoxed(val1,val2),point);
    }

    //double、float等浮点数相乘，直接用*等得到的结果会不正确
    public static double multiply2(double val1,double val2){
        BigDecimal temp1 = new BigDecimal(Double.toString(val1));
        BigDecimal temp2 = new BigDecimal(Double.toString(val2));
        return temp1.multiply(temp2).doubleValue();
    }

    public static Double multiplyBoxed(Double val1,Double val2){
        BigDecimal temp1 = new BigDecimal(val1.toString());
        BigDecimal temp2 = new BigDecimal(val2.toString());
        return temp1.multiply(temp2).doubleValue();
    }

    public static Double divideAndRound(Double val1,Double val2,int point){
        BigDecimal temp1 = new BigDecimal(val1.toString());
        BigDecimal temp2 = new BigDecimal(val2.toString());
        // Divides straight to the requested scale with half-up rounding, e.g. 10.0 / 3.0 at 2
        // gives 3.33; a zero divisor throws ArithmeticException.
        return temp1.divide(temp2, point, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatTwoDecimals(String money){
        DecimalFormat df = new DecimalFormat( "#0.00" );
        if (money==null||money.equals("")){
            money="0";
        }
        // Text that is not a number throws NumberFormatException.
        Double values=Double.parseDouble(money);
        // "#0.00" forces at least one integer digit and exactly two decimals, so ".5" becomes
        // "0.50"; DecimalFormat rounds half-even by default.
        return df.format(values);
    }

    public  static String formatDouble(double val){

        DecimalFormat df = new DecimalFormat( "#0.00" );
        return df.format(val);
}

    //列表中所有数值求和
    public static double sumList(ArrayList<Double> list){
        double sum=0.0;
        // Plain double addition with no BigDecimal; an empty list gives 0.0 and a null element
        // throws on unboxing.
        for (Double val:list){
            sum+=val;
        }
        return sum;
    }

    //将string以逗号分隔成列表
    public static List<String>  splitByComma(String source){
        // String.split drops trailing empty pieces, so "a,b,," gives [a, b], while "" gives one
        // empty string; null throws.
        String strings[] = source.split(",");
        List<String> result=new ArrayList<>();
        for (int i=0;i<strings.length;i++){
            result.add(strings[i]);
        }
        return result;
    }

    public static List<String>  splitByStarOrComma(String source){
        // Splits on either '*' or ',', e.g. "30*40,2" gives [30, 40, 2].
        String strings[] = source.split("\\*|,");
        List<String> result=new ArrayList<>();
        for (int i=0;i<strings.length;i++){
            result.add(strings[i]);
        }
        return result;
    }

    //将string以中文逗号分隔成列表
    public static List<String>  splitByChineseComma(String source){
        String strings[] = source.split("，");
        List<String> result=new ArrayList<>();
        for (int i=0;i<strings.length;i++){
            result.add(strings[i]);
        }
        return result;
    }

    //根据正则表达式将输入的字符串中一部分字符置换为另外的字符
    private static String maskByRegex(String source,String regex){
        // The callers' patterns match one digit at a time, and each match becomes a single '*', so
        // the output length equals the input length.
        return source.replaceAll(regex, "*");
    }

    //根据字符串长度将中间一些数字置换为星号
    public static String maskByLength(String str){
        if(str==null)
            str="";
        int length=str.length();
        String resutlStr="";
        // Null is treated as empty, and anything of length 0 or 1 becomes a lone "*".
        if(length<=1){
            resutlStr="*";
        }
        else if(length==2){
            resutlStr=maskByRegex(str, "(?<=\\d{0})\\d(?=\\d{1})");
        }
        else if(length>=3&&length<=6){
            resutlStr=maskByRegex(str, "(?<=\\d{1})\\d(?=\\d{1})");
        }
        else if(length==7){
            resutlStr=maskByRegex(str, "(?<=\\d{1})\\d(?=\\d{2})");
        }
        else if(length==8){
            resutlStr=maskByRegex(str, "(?<=\\d{2})\\d(?=\\d{2})");
        }
        else if(length==9){
            resutlStr=maskByRegex(str, "(?<=\\d{2})\\d(?=\\d{3})");
        }
        else if(length==10){
            resutlStr=maskByRegex(str, "(?<=\\d{3})\\d(?=\\d{3})");
        }
        else if(length>=11){
            // Keeps the first 3 and last 4 digits: "13812345678" becomes "138****5678". The
            // lookarounds only count digits, so letters or spaces split the run and shift which
            // digits get masked.
            resutlStr=maskByRegex(str, "(?<=\\d{3})\\d(?=\\d{4})");
        }
        return resutlStr;
    }

    //将输入的字符串保留前4位和后4位数字，中间置换为星号
    public static String maskBankCard(String str){
        if(str==null||str.isEmpty())
            return null;

        // A digit is masked only when four digits precede it and four follow it, e.g.
        // "6222021234567890" becomes "6222********7890".
        return maskByRegex(str, "(?<=\\d{4})\\d(?=\\d{4})");
    }

    //将输入的字符串保留前3位和后4位数字，中间置换为星号
    public static String maskIdCard(String str){
        if(str==null||str.isEmpty())
            return null;

        return maskByRegex(str, "(?<=\\d{3})\\d(?=\\d{4})");
    }

    //将输入的字符串保留最后4位数，其余置换为*
    public static String maskAllButLast4(String str){
        if(str==null||str.isEmpty())
            return null;

        // The \d{0} lookbehind always matches, so every digit followed by four more digits is
        // masked: "6222021234" becomes "******1234".
        return maskByRegex(str, "(?<=\\d{0})\\d(?=\\d{4})");
    }

    //将输入的字符串经过MD5摘要成32位十六进制字符串:总共16个字节
    public static String md5(String key){
        try {
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            mdInst.update(key.getBytes());
            //获得摘要
            byte[] md = mdInst.digest();
            //把摘要转换成十六进制的字符串形式
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < md.length; i++) {
                // Masking with 0xFF makes the byte unsigned, so -1 becomes "ff" rather than
                // "ffffffff".
                String temp = Integer.toHexString(md[i] & 0xFF); //保留低8位，转成16进制
                if (temp.length() == 1) {  //这个if和下一句，保证了对于0~f之间的单个数字前面会补个0，所以最后生成的是2位16进制数
                    sb.append("0");
                }
                sb.append(temp);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback is a decimal hashCode, which can be negative and is not 32 characters
            // long.
            return String.valueOf(key.hashCode());//如果没有MD5算法则返回hashcode
        }
    }


    //请求QQ OAuth接口获取openid并打印结果
    public static void requestQqOpenId(String [] args){
        String gateway = "https://graph.qq.com/oauth2.0/me";
        OkHttpUtils
                .post()
                .url(gateway)
                .addParams("access_token", "YOUR_QQ_ACCESS_TOKEN")
                .addParams("unionid", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception ex, int id) {

                    }

                    @Override
                    public void onResponse(final String str, int id) {
                        // Keeps the text from the first '{' up to, but not including, the last
                        // ')'. If either character is absent, substring throws
                        // StringIndexOutOfBoundsException.
                        String body = str.substring(
                                str.indexOf("{"), str.lastIndexOf(")"));

                        System.out.println("调用:"+body);

                    }

                });
    }

    //按分隔符类型拼接列表
    public static String joinWithSeparatorType(List list, int seperatorType) {
        //seperatorType=0:、;=1:逗号
        StringBuilder stringBuilder = new StringBuilder();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only items before the last get a separator. A type other than 0 or 1 joins the
                // items with nothing between them, and a null or empty list gives "".
                if (i<list.size()-1){
                    if (seperatorType==0)
                      stringBuilder.append(list.get(i) + "、");
                    else if (seperatorType==1)
                        stringBuilder.append(list.get(i) + ",");

                }  else{
                    stringBuilder.append(list.get(i));
                }
            }
        }
        return stringBuilder.toString();
    }

    //拼接逗号分隔(qq,wx)
    public static String joinWithComma(List<String> pathList) {

        // Null gives null, but an empty list gives "".
        if (pathList == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        boolean has = false;
        for (String s : pathList) {
            // The flag puts a comma before every item except the first, so there is no trailing
            // comma.
            if (has) {
                sb.append(",");
            } else {
                has = true;
            }
            sb.append(s);
        }
        return sb.toString();
    }

    //返回指定长度的随机字母数字字符串
    public static String randomString(int length) {
        Random r = new Random();
        StringBuffer sb = new StringBuffer();
        while (sb.length() < length) {
            // nextInt(35) covers 'a' plus 0 to 34. Values past 'z' (26 to 34) map to 123-122+48
            // through 131-122+48, the characters '1' to '9', so the result holds lowercase letters
            // and digits 1 to 9.
            int n = r.nextInt(35) + 'a';
            if (n > 'z') {
                n -= 'z';
                n += '0';
            }
            sb.appendCodePoint(n);
        }

        return sb.toString();
    }

    public static float multiplyIntByFloat(int a, float b) {
        float val = 0f;
        // The int is widened to float before multiplying, so values above 2^24 can lose precision.
        val = a * b;
        return val;
    }

    public static float scaleSumMinus(int c, float d, float a,float b) {
        float val = 0f;
        // Computed in float arithmetic, so results carry float rounding, unlike the BigDecimal
        // helpers.
        val = c * (d + a - b);
        return val;
    }

    public static float scaleSumMinusOther(int c, float d, float a,float b,float o) {
        float val = 0f;
        val = c * (d + a +o - b);
        return val;
    }

    public static float scaleProductOfSum(int c, float d, int a,int b) {
        float val = 0f;
        // a + b is summed in int and wraps on overflow before it is converted to float and scaled.
        val = c * (d * (a + b));
        return val;
    }

    public static float addThenSubtractFloats(float a, float b,float c,float d) {
        float val = 0f;
        // Evaluated left to right in float as ((a + b) + c) - d.
        val = a + b +c-d;
        return val;
    }

    public static float addFloats(float a, float b) {
        float val = 0f;
        val = a + b;
        return val;
    }

    public static void doNothing(String val){

    }

    public static int addInts(int a, int b) {
        int val = 0;
        // Int addition wraps silently on overflow.
        val = a + b ;
        return val;
    }
}
