// Stand-in for Alibaba EMAS crash and log monitoring (com.alibaba.ha, AliHaAdapter), which is not
// served by any public registry and reports to the vendor's servers: the plugins
// that can be added before start().
package com.alibaba.ha.adapter;

public enum Plugin {
    tlog
}
