// Stand-in for the OSChina client library's bean of this name (API.java only names it).
package net.oschina.app.bean;

public class CategoryList {
}
