// Stand-in for Alibaba EMAS crash and log monitoring (com.alibaba.ha, AliHaAdapter), which is not
// served by any public registry and reports to the vendor's servers: what the error callback is
// told about an error (the app reads nothing from it).
package com.alibaba.ha.protocol.crash;

public class ErrorInfo {
}
