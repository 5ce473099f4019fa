// Stand-in for the Umeng push SDK (com.umeng.message), which is not served by any public registry
// and needs Umeng's push servers: a received push message. The app only uses it as an event type.
package com.umeng.message.entity;

public class UMessage {
}
