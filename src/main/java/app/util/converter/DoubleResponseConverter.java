/*
 * Reads the whole response body as text and parses a Double; surrounding whitespace is ignored and
 * "NaN" is accepted.
 */
package app.util.converter;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class DoubleResponseConverter implements Converter<ResponseBody, Double> {
  public static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

  @Override public Double convert(ResponseBody value) throws IOException {
    return Double.valueOf(value.string());
  }
}
