package ru.prirora.launcher.model2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.apache.http.util.EntityUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.LauncherLevel;
import ru.prirora.launcher.Platform;
import ru.prirora.launcher.condition.Condition;
import ru.prirora.launcher.condition.Level;
import ru.prirora.launcher.condition.Mode;
import ru.prirora.launcher.condition.impl.FeatureCondition;
import ru.prirora.launcher.condition.impl.ModeSetCondition;
import ru.prirora.launcher.condition.impl.ThresholdCondition;
import ru.prirora.launcher.condition.impl.TypeCondition;
import ru.prirora.launcher.config.UserProfile;
import ru.prirora.launcher.config2.ModuleInfo;
import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.model2.content.Record;
import ru.prirora.launcher.model2.entry.ItemSource;
import ru.prirora.launcher.util.Callback;
import ru.prirora.launcher.util.HttpRequestBuilder;

/*
 * The items of a profile as the server lists them (see the item list of the server's protocol).
 */
public class ItemCatalog {

	private final List<LaunchItem> items = new ArrayList<LaunchItem>();

	public static ItemCatalog fromJson(JsonArray array) {
		ItemCatalog catalog = new ItemCatalog();
		for (JsonElement element : array) {
			catalog.items.add(catalog.parseItem(element.getAsJsonObject()));
		}
		catalog.refresh();
		return catalog;
	}

	private LaunchItem parseItem(JsonObject json) {
		String key = json.get("key").getAsString();
		EntryInfo metadata = new EntryInfo();
		metadata.setTitle(json.get("title").getAsString());
		metadata.setPath(json.get("main").getAsString());
		final ItemSource source = new ItemSource();
		Record files = new Record(key, metadata.getTitle(), true, true, null);
		addEntries(files, json.getAsJsonArray("files"));
		source.addRecord(files);
		if (json.has("records")) {
			for (JsonElement element : json.getAsJsonArray("records")) {
				JsonObject part = element.getAsJsonObject();
				Record record = new Record(part.get("key").getAsString(), part.get("title").getAsString(), false,
						part.has("selected") && part.get("selected").getAsBoolean(), parseCondition(part.get("condition")));
				addEntries(record, part.getAsJsonArray("files"));
				source.addRecord(record);
			}
		}
		LaunchItem item = new LaunchItem(key, metadata) {
			@Override
			public ItemCatalog getCatalog() {
				return ItemCatalog.this;
			}

			@Override
			public ModuleInfo getModule() {
				return getDescriptor().getHandle();
			}

			@Override
			public ItemSource getSource() {
				return source;
			}
		};
		item.setDescriptor(new ModuleRef(new ModuleInfo(), key), true);
		item.setCondition(parseCondition(json.get("condition")));
		return item;
	}

	private static void addEntries(Record record, JsonArray files) {
		for (JsonElement element : files) {
			JsonObject file = element.getAsJsonObject();
			record.addEntry(new ArchiveEntry(file.get("url").getAsString(), file.get("path").getAsString(),
					file.get("size").getAsLong(), file.get("sha1").getAsString(),
					file.has("unpack") ? file.get("unpack").getAsString() : null));
		}
	}

	static Condition parseCondition(JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return null;
		}
		JsonObject json = element.getAsJsonObject();
		Mode mode = Mode.valueOf(json.get("mode").getAsString());
		Level level = json.has("level") ? Level.valueOf(json.get("level").getAsString()) : Level.DISABLED;
		String kind = json.get("kind").getAsString();
		if (kind.equals("feature")) {
			return new FeatureCondition(mode, level, json.get("name").getAsString());
		} else if (kind.equals("threshold")) {
			return new ThresholdCondition(mode, level, json.get("threshold").getAsInt());
		} else if (kind.equals("type")) {
			return new TypeCondition(mode, level, Platform.valueOf(json.get("type").getAsString()));
		} else if (kind.equals("modes")) {
			Set<LauncherLevel> levels = EnumSet.noneOf(LauncherLevel.class);
			for (JsonElement name : json.getAsJsonArray("levels")) {
				levels.add(LauncherLevel.valueOf(name.getAsString()));
			}
			return new ModeSetCondition(mode, level, levels);
		}
		throw new IllegalArgumentException(kind);
	}

	public List<LaunchItem> getItems() {
		return items;
	}

	public <C extends Callback<? super LaunchItem>> C visitItems(C callback) {
		for (LaunchItem item : items) {
			if (callback.isStopped()) {
				break;
			}
			callback.call(item);
		}
		return callback;
	}

	// the records in use are the mandatory ones and those the user selected
	public void refresh() {
		for (LaunchItem item : items) {
			final List<String> selected = new ArrayList<String>();
			item.getSource().forEachRecord(new Callback<Record>() {
				@Override
				public void call(Record record) {
					record.setEnabled(record.isMandatory());
					if (record.isSelected()) {
						selected.add(record.getId());
					}
				}
			});
			item.getSource().visitRecords(new SelectionMarker(this, selected, null));
		}
	}

	// the profile's item list as the server gives it now
	public static ItemCatalog load(UserProfile profile) throws IOException {
		JsonObject answer = JsonParser.parseString(EntityUtils.toString(HttpRequestBuilder.create()
				.setUrl(profile.getServerAddress() + "/items?token=" + profile.getSessionToken())
				.execute().getEntity(), StandardCharsets.UTF_8)).getAsJsonObject();
		if (!answer.get("ok").getAsBoolean()) {
			throw new IllegalStateException(answer.get("error").getAsString());
		}
		return fromJson(answer.getAsJsonArray("items"));
	}

	// loads the list again from the server; what was in use and in place carries over
	public void reload() {
		UserProfile profile = Launcher.getInstance().getSettings().getProfile();
		try {
			merge(load(profile));
		} catch (Exception e) {
			Launcher.getLogger().warn(e, e);
		}
	}

	void merge(ItemCatalog loaded) {
		SourceMerger merger = new SourceMerger();
		List<LaunchItem> merged = new ArrayList<LaunchItem>();
		for (LaunchItem item : loaded.items) {
			for (LaunchItem old : items) {
				if (old.getKey().equals(item.getKey())) {
					merger.merge(item.getSource(), old.getSource());
				}
			}
			merged.add(item);
		}
		items.clear();
		items.addAll(merged);
		loaded.items.clear();
	}

	public List<ru.prirora.launcher.model2.entry.Record> getVisibleRecords(LaunchItem item) {
		final VisibleFilter filter = new VisibleFilter(this);
		final List<ru.prirora.launcher.model2.entry.Record> visible = new ArrayList<ru.prirora.launcher.model2.entry.Record>();
		item.getSource().forEachRecord(new Callback<Record>() {
			@Override
			public void call(Record record) {
				if (filter.test(record)) {
					visible.add(record);
				}
			}
		});
		return visible;
	}

	// the entries of the visible records that are not in place
	public List<ArchiveEntry> getMissingEntries(LaunchItem item) {
		final ActivePredicate active = new ActivePredicate(this);
		final List<ArchiveEntry> missing = new ArrayList<ArchiveEntry>();
		for (ru.prirora.launcher.model2.entry.Record record : getVisibleRecords(item)) {
			record.forEachEntry(new Callback<ArchiveEntry>() {
				@Override
				public void call(ArchiveEntry entry) {
					if (!active.test(entry)) {
						missing.add(entry);
					}
				}
			});
		}
		return missing;
	}

	// Stands in for a string decoder that is not rebuilt: returns its argument.
	public static String find(String value) {
		return value;
	}

	// Stands in for a string decoder that is not rebuilt: returns its argument.
	public static String describe(String value) {
		return value;
	}
}
