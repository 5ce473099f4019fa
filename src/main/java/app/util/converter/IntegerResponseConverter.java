/*
 * Reads the whole response body as text and parses an Integer; "2147483648", or " 5" with a space,
 * throws NumberFormatException.
 */
package app.util.converter;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class IntegerResponseConverter implements Converter<ResponseBody, Integer> {
  public static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

  @Override public Integer convert(ResponseBody value) throws IOException {
    return Integer.valueOf(value.string());
  }
}
