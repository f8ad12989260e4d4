package app.vod.parse;

public class CatalogItem {
}
