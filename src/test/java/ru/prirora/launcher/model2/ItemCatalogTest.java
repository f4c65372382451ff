package ru.prirora.launcher.model2;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import ru.prirora.launcher.model2.entry.ArchiveEntry;
import ru.prirora.launcher.model2.entry.Record;
import ru.prirora.launcher.util.ItemVisitor;

class ItemCatalogTest {

	static ItemCatalog catalog(String main, String records) {
		return ItemCatalog.fromJson(JsonParser.parseString("[{'key':'demo','title':'Demo','main':'game.jar','condition':null,"
				+ "'files':[{'path':'" + main + "','size':3,'sha1':'a','url':'/files/demo/game.jar'}],'records':[" + records + "]}]")
				.getAsJsonArray());
	}

	static String record(String key, boolean selected, String condition) {
		return "{'key':'" + key + "','title':'" + key + "','selected':" + selected + ",'condition':" + condition
				+ ",'files':[{'path':'" + key + ".zip','size':1,'sha1':'b','url':'/files/demo/" + key + ".zip','unpack':'" + key + "'}]}";
	}

	static List<String> visible(ItemCatalog catalog) {
		List<String> ids = new ArrayList<String>();
		for (Record record : catalog.getVisibleRecords(catalog.getItems().get(0))) {
			ids.add(record.getId());
		}
		return ids;
	}

	static List<ArchiveEntry> entries(ItemCatalog catalog) {
		final List<ArchiveEntry> list = new ArrayList<ArchiveEntry>();
		catalog.getItems().get(0).getSource().visitEntries(new ItemVisitor<ArchiveEntry>() {
			@Override
			public void processItem(ArchiveEntry entry) {
				list.add(entry);
			}
		});
		return list;
	}

	@Test
	void visibleAreTheMandatoryAndSelectedRecordsThatAreNotHidden() {
		String hidden = "{'kind':'feature','mode':'PARSER','name':'no.such.Feature','level':'HIDDEN'}";
		String met = "{'kind':'feature','mode':'PARSER','name':'java.lang.String','level':'HIDDEN'}";
		ItemCatalog catalog = catalog("game.jar", record("hd", true, null) + "," + record("sd", false, null) + ","
				+ record("x", true, hidden) + "," + record("y", true, met));
		assertEquals(Arrays.asList("demo", "hd", "y"), visible(catalog));

		catalog.getItems().get(0).getSource().forEachRecord(new ru.prirora.launcher.util.Callback<Record>() {
			@Override
			public void call(Record record) {
				record.setSelected(record.getId().equals("sd"));
			}
		});
		catalog.refresh();
		assertEquals(Arrays.asList("demo", "sd"), visible(catalog));
	}

	@Test
	void mergeCarriesUseByRecordAndPlaceByExactEntry() {
		ItemCatalog catalog = catalog("game.jar", record("hd", true, null) + "," + record("sd", false, null));
		for (ArchiveEntry entry : entries(catalog)) {
			entry.setActive(!entry.getPath().equals("sd.zip"));
		}
		catalog.merge(catalog("bin/game.jar", record("hd", false, null) + "," + record("sd", true, null) + "," + record("new", true, null)));

		assertEquals(Arrays.asList("demo", "hd"), visible(catalog));
		List<String> active = new ArrayList<String>();
		for (ArchiveEntry entry : entries(catalog)) {
			if (entry.isActive()) {
				active.add(entry.getPath());
			}
		}
		assertEquals(Arrays.asList("hd.zip"), active);
		assertEquals(Arrays.asList("bin/game.jar"), paths(catalog.getMissingEntries(catalog.getItems().get(0))));
	}

	static List<String> paths(List<? extends ArchiveEntry> entries) {
		List<String> paths = new ArrayList<String>();
		for (ArchiveEntry entry : entries) {
			paths.add(entry.getPath());
		}
		return paths;
	}
}
