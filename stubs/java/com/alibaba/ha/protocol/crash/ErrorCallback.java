// Stand-in for Alibaba EMAS crash and log monitoring (com.alibaba.ha, AliHaAdapter), which is not
// served by any public registry and reports to the vendor's servers: the callback
// that adds custom information to an error report.
package com.alibaba.ha.protocol.crash;

import java.util.Map;

public interface ErrorCallback {
    Map<String, String> onError(ErrorInfo errorInfo);
}
