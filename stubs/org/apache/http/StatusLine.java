// Stand-in, see client/HttpClient.java: a legacy Apache HTTP type that Volley names and never uses here.
package org.apache.http;

public interface StatusLine {
}
