/*
 * Formats a phone-style number for display by inserting spaces between digit groups, picking the
 * grouping from the first character. setFormattedText passes the whole string and its length to
 * formatWithSpaces and shows the result. Strings shorter than 4 or longer than 11 characters come
 * back unchanged.
 */
package com.mibetra.crm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ShowTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setFormattedText(msg: String){
        //值在4-11区间才格式化
        text = formatWithSpaces(msg,msg.length)
    }

    /**
     * The length argument must not exceed msg.length, because the substring calls cut up to it;
     * setFormattedText always passes msg.length. Empty input falls outside the range, so msg[0] is
     * never read for it.
     */
    fun formatWithSpaces(msg: String,length:Int): String{
        var str = ""
        if (length>=4 && length <= 11){
            val stringBuffer = StringBuffer()
            // A leading 0 or 2 to 9 uses 4+3+rest groups. For example, "01234567890" becomes "0123
            // 456 7890", and a 5-character "01234" becomes "0123 4".
            when (msg[0]){
                // 区号4位 例0191
                '0' -> if (length>4){
                    //区号
                    stringBuffer.append(msg.substring(0,4))
                    stringBuffer.append(" ")
                    //外呼号码
                    if (length>7){
                        stringBuffer.append(msg.substring(4,7))
                        stringBuffer.append(" ")
                        stringBuffer.append(msg.substring(7,length))
                    }else{
                        stringBuffer.append(msg.substring(4,length))
                    }
                }else{
                    stringBuffer.append(msg)
                }
                '1' -> if (length>3){
                    //手机号
                    stringBuffer.append(msg.substring(0,3))
                    stringBuffer.append(" ")
                    // A leading 1 uses 3+4+rest groups, so "12345678901" becomes "123 4567 8901".
                    // The outer length>3 check always passes, because length is at least 4 here.
                    if (length>7){
                        stringBuffer.append(msg.substring(3,7))
                        stringBuffer.append(" ")
                        stringBuffer.append(msg.substring(7,length))
                    }else{
                        stringBuffer.append(msg.substring(3, length))
                    }
                }else{
                    stringBuffer.append(msg)
                }
                in '2'..'9' -> if (length>4){
                    stringBuffer.append(msg.substring(0,4))
                    stringBuffer.append(" ")
                    if (length>7){
                        stringBuffer.append(msg.substring(4,7))
                        stringBuffer.append(" ")
                        stringBuffer.append(msg.substring(7,length))
                    }else{
                        stringBuffer.append(msg.substring(4,length))
                    }
                }else{
                    stringBuffer.append(msg)
                }
                //内部号码
                '#','*' -> if (length > 4) {
                    // Codes starting with # or * use 4+4+rest groups. An 8-character "*1234567"
                    // becomes "*123 4567", and only a ninth character adds a second space.
                    stringBuffer.append(msg.substring(0, 4))
                    stringBuffer.append(" ")
                    if (length > 8) {
                        stringBuffer.append(msg.substring(4, 8))
                        stringBuffer.append(" ")
                        stringBuffer.append(msg.substring(8, length))
                    } else {
                        stringBuffer.append(msg.substring(4, length))
                    }
                }else{
                    stringBuffer.append(msg)
                }
                else -> stringBuffer.append(msg)
            }
            // Any other first character gets no spaces. So does a length of exactly 4 in the 0,
            // 2-9, # and * cases.
            str = stringBuffer.toString()
        }else{
            str = msg
        }

        return str
    }

}
