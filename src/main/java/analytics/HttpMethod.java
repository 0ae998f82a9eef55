/*
 * Lists three HTTP request methods: GET, POST and DELETE.
 */
package analytics;

public enum HttpMethod {
    GET,
    POST,
    DELETE,
}
