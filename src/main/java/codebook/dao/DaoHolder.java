/*
 * Packs several unrelated roles into one class whose four Object slots are cast according to kind;
 * methods other than getRoot never check kind, so each works only on a holder built for it. Kind 0
 * wraps the database and runs tag insert, update, delete and queries through DatabaseExecutor with
 * TagDaoCall and TagQueryCall. Kind 6 keeps the key and parameters serializer and parser maps that
 * the register methods fill. Kind 5 gathers primitive entries by output prefix in addPrimitive,
 * kind 2 indexes glyph metadata, kind 1 carries one crypto object, and kinds 7 and 8 serve as view
 * bindings through getRoot.
 */
package codebook.dao;

import android.graphics.Typeface;
import android.security.identity.IdentityCredential;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.autofill.FieldScanner;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import app.tags.DeleteRecordContinuation;
import app.tags.UpdateRecordContinuation;
import app.vault.Tag;

import androidx.viewbinding.ViewBinding;

import com.google.crypto.tink.util.Bytes;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


import dev.galletix.codebook.R;
import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import flatdata.MetadataItem;

import glyph.GlyphMetadata;
import glyph.GlyphNode;

import glyphdata.GlyphTable;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import com.google.crypto.tink.monitoring.MonitoringAnnotations;

import primitive.PrefixKey;
import primitive.PrimitiveEntry;
import primitive.PrimitiveKey;

import persistence.DatabaseExecutor;
import androidx.room.RoomSQLiteQuery;

import com.google.crypto.tink.internal.ProtoKeySerialization;
import support.KeyParser;
import support.KeySerializer;
import support.MutableRegistry;
import support.ParametersParser;
import support.ParametersSerialization;
import support.ParametersSerializer;
import support.ParserIndex;
import support.SerializationRegistry;
import support.SerializerIndex;

import androidx.core.util.Preconditions;
import androidx.viewbinding.ViewBindings;

/**
 * Multi-purpose holder; {@code kind} selects which role the four slots play.
 */
public final class DaoHolder implements CodeBookDao, ViewBinding {
    /**
     * Fixed at construction; every method except getRoot ignores it and casts the slots directly.
     */
    public final int kind;
    public final Object source;
    /**
     * The slots stay non-final because addPrimitive sets secondaryStore to the primary entry after
     * construction.
     */
    public Object primaryStore;
    public Object secondaryStore;
    public Object tertiaryStore;

    /**
     * Stores the arguments as given; inflate uses it for kind 8 with the root, empty text, empty
     * view and recycler view in that order.
     */
    public DaoHolder(Object o, Object obj, Object obj2, Object obj3, int n) {
        kind = n;
        source = o;
        primaryStore = obj;
        secondaryStore = obj2;
        tertiaryStore = obj3;
    }

    /**
     * Kind 6 gets four HashMaps, which the register methods cast to. Any other kind gets an
     * ArrayMap, a SparseArray, a LongSparseArray and another ArrayMap.
     */
    public DaoHolder(int n) {
        kind = n;
        switch (n) {
            case 6:
                // Slot roles for kind 6: source holds key serializers, primaryStore key parsers,
                // secondaryStore parameters serializers and tertiaryStore parameters parsers.
                source = new HashMap<>();
                primaryStore = new HashMap<>();
                secondaryStore = new HashMap<>();
                tertiaryStore = new HashMap<>();
                return;
            default:
                source = new ArrayMap(0);
                primaryStore = new SparseArray<>();
                secondaryStore = new LongSparseArray();
                tertiaryStore = new ArrayMap(0);
                return;
        }
    }

    /**
     * Kind 0: source keeps the database that the tag methods hand to DatabaseExecutor, and the
     * three adapters are built over that same database.
     */
    public DaoHolder(CodeBookDatabase_Impl codeBookDatabase_Impl) {
        kind = 0;
        source = codeBookDatabase_Impl;
        primaryStore = new AppAndTagInsertAdapter(codeBookDatabase_Impl, 1);
        secondaryStore = new DeleteUpdateAdapter(codeBookDatabase_Impl, 5);
        tertiaryStore = new DeleteUpdateAdapter(codeBookDatabase_Impl, 6);
    }

    /**
     * Kind 7 view binding; getRoot returns the ConstraintLayout kept in source.
     */
    public DaoHolder(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2,
            MaterialButton materialButton3, ImageView imageView) {
        kind = 7;
        source = constraintLayout;
        primaryStore = materialButton;
        secondaryStore = materialButton2;
        tertiaryStore = materialButton3;
    }

    public DaoHolder(SerializationRegistry registry) {
        kind = 6;
        // new HashMap copies each registry map, so later registrations on this holder leave the
        // registry's own maps unchanged.
        source = new HashMap<>(registry.keySerializers);
        primaryStore = new HashMap<>(registry.keyParsers);
        secondaryStore = new HashMap<>(registry.parametersSerializers);
        tertiaryStore = new HashMap<>(registry.parametersParsers);
    }

    /**
     * Builds the codepoint array and the lookup tree from the metadata table.
     */
    public DaoHolder(Typeface typeface, GlyphTable table) {
        kind = 2;
        tertiaryStore = typeface;
        source = table;
        secondaryStore = new GlyphNode(1024);
        // An offset of 0 means the list field is absent, so the length is 0 and the char array is
        // empty. Otherwise the int at vectorPosition is a relative offset to the vector, and the
        // vector's first int is its element count.
        int listOffset = table.offset(6);
        int listLength;
        if (listOffset != 0) {
            int vectorPosition = listOffset + table.position;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition;
            listLength = ((ByteBuffer) table.buffer).getInt(vectorStart);
        } else {
            listLength = 0;
        }
        // Two chars per entry leave room for a surrogate pair, since a codepoint above U+FFFF
        // encodes as two chars; a smaller one fills only the first char of its pair.
        primaryStore = new char[listLength * 2];
        int itemsOffset = table.offset(6);
        int itemCount;
        if (itemsOffset != 0) {
            int vectorPosition = itemsOffset + table.position;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition;
            itemCount = ((ByteBuffer) table.buffer).getInt(vectorStart);
        } else {
            itemCount = 0;
        }
        for (int index = 0; index < itemCount; index++) {
            GlyphMetadata metadata = new GlyphMetadata(this, index);
            MetadataItem item = metadata.getItem();
            int codepointOffset = item.offset(4);
            // An absent codepoint field reads as 0.
            int codepoint = codepointOffset != 0 ? ((ByteBuffer) item.buffer).getInt(codepointOffset + item.position) : 0;
            int charIndex = index * 2;
            // Entry 3, for example, writes its codepoint at chars 6 and 7, or only at 6 when one
            // char is enough.
            Character.toChars(codepoint, (char[]) primaryStore, charIndex);
            // An item with no codepoints throws IllegalArgumentException and stops construction;
            // otherwise the tree's put receives the range 0 to lastIndex.
            Preconditions.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length");
            int lastIndex = metadata.getCodepointsLength() - 1;
            ((GlyphNode) secondaryStore).put(metadata, 0, lastIndex);
        }
    }

    /**
     * Kind 1 holders keep one crypto object each, and the non-null slot tells its type: source a
     * Signature, primaryStore a Cipher, secondaryStore a Mac, tertiaryStore an IdentityCredential.
     */
    public DaoHolder(Signature signature) {
        kind = 1;
        source = signature;
        primaryStore = null;
        secondaryStore = null;
        tertiaryStore = null;
    }

    public DaoHolder(Cipher cipher) {
        kind = 1;
        source = null;
        primaryStore = cipher;
        secondaryStore = null;
        tertiaryStore = null;
    }

    public DaoHolder(Mac mac) {
        kind = 1;
        source = null;
        primaryStore = null;
        secondaryStore = mac;
        tertiaryStore = null;
    }

    public DaoHolder(IdentityCredential identityCredential) {
        kind = 1;
        source = null;
        primaryStore = null;
        secondaryStore = null;
        tertiaryStore = identityCredential;
    }

    /**
     * Kind 5 builder state for addPrimitive: primaryStore maps output prefixes to entry lists,
     * secondaryStore stays null until a primary entry is added, source keeps the class and
     * tertiaryStore the empty annotations.
     */
    public DaoHolder(Class clazz) {
        kind = 5;
        primaryStore = new ConcurrentHashMap<>();
        source = clazz;
        tertiaryStore = MonitoringAnnotations.EMPTY;
    }

    /**
     * id always names the first view not found, so the exception reports that view. Lookups run in
     * layout order, and all three must exist. The root is cast to CoordinatorLayout, which getRoot
     * returns for kind 8.
     */
    public static DaoHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the view is not added to viewGroup, which only supplies layout
        // parameters.
        View root = layoutInflater.inflate(R.layout.fragment_list, viewGroup, false);
        int id = R.id.empty_text;
        MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.empty_text);
        if (emptyText != null) {
            id = R.id.empty_view;
            LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(root, R.id.empty_view);
            if (emptyView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
                if (recyclerView != null) {
                    return new DaoHolder((CoordinatorLayout) root, emptyText, emptyView, recyclerView, 8);
                }
            }
        }
        // getResourceName gives the full package:type/name of the first id not found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores into source under the key class paired with ProtoKeySerialization. A repeat
     * registration for the same index is accepted only when both serializers are equal in both
     * directions, so an asymmetric equals cannot let a different one through; a non-equal one
     * throws GeneralSecurityException and the first stays registered.
     */
    public void registerKeySerializer(KeySerializer serializer) {
        try {
            SerializerIndex index = new SerializerIndex(serializer.keyClass, ProtoKeySerialization.class);
            HashMap map = (HashMap) source;
            if (map.containsKey(index)) {
                KeySerializer existing = (KeySerializer) map.get(index);
                if (!existing.equals(serializer) || !serializer.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                            + index);
                }
            } else {
                map.put(index, serializer);
            }
        } catch (Throwable throwable) {
            // Catches everything, including the checked GeneralSecurityException and a
            // ClassCastException when source is not a HashMap, and rethrows it unchanged and
            // undeclared.
            throw rethrow(throwable);
        }
    }

    @Override
    public View getRoot() {
        // Any kind but 7 must hold a CoordinatorLayout in source, or the cast throws.
        switch (kind) {
            case 7:
                return (ConstraintLayout) source;
            default:
                return (CoordinatorLayout) source;
        }
    }

    @Override
    public Object updateRecord(Object object, kotlin.coroutines.Continuation continuation) {
        Tag tag = (Tag) object;
        // TagDaoCall operation 2 runs on the database in source; with the trailing Continuation
        // this follows the Kotlin suspend-call shape, returning whatever DatabaseExecutor.execute
        // returns.
        TagDaoCall call = new TagDaoCall(this, tag, 2);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) source, call, continuation);
    }

    @Override
    public Object deleteRecord(Object object, kotlin.coroutines.Continuation continuation) {
        Tag tag = (Tag) object;
        // Same path as updateRecord, with operation 1.
        TagDaoCall call = new TagDaoCall(this, tag, 1);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) source, call, continuation);
    }

    /**
     * The keyword fills placeholders 1 and 2, and tagId fills 3 and 4: a non-zero tagId keeps only the tag
     * with that id. A null keyword binds NULL. In
     * SQLite, '%' || NULL gives NULL, so neither LIKE matches and no rows return. An empty keyword
     * gives '%%', which matches any non-null name or description.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<java.util.List<Tag>> queryByKey(String keyword, long tagId) {
        // Each placeholder takes its own binding, so the keyword is bound to 1 and 2 and tagId to
        // 3 and 4. Keyword bank with tagId 0 returns every tag whose name or description contains
        // bank; with tagId 7 only tag 7, and only if it matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM tags \n        WHERE (tag_name LIKE '%' || ? || '%' \n        OR description LIKE '%' || ? || '%')\n        AND (? = 0 OR id = ?)\n    ",
                4);
        if (keyword == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyword);
        }
        if (keyword == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, keyword);
        }
        query.bindLong(3, tagId);
        query.bindLong(4, tagId);
        String[] tables = {"tags"};
        // Runs the query as TagQueryCall operation 0; tables names the one table the query reads.
        TagQueryCall call = new TagQueryCall(this, query, 0);
        return DatabaseExecutor.createFlow((CodeBookDatabase_Impl) source, tables, call);
    }

    /**
     * The tag with this id, or null (TagQueryCall operation 1).
     */
    public Object getTagById(long id, kotlin.coroutines.Continuation<? super Tag> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tags WHERE id = ?", 1);
        query.bindLong(1, id);
        TagQueryCall call = new TagQueryCall(this, query, 1);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) source, call, continuation);
    }

    /**
     * Adds one enabled key's primitive to the kind 5 builder, grouped in primaryStore by output
     * prefix, and marks it primary when asked. Every check except the primary one runs before the
     * map changes, so those failures leave the holder as it was.
     */
    public void addPrimitive(Object fullPrimitive, Object primitive, Keyset.Key key, boolean isPrimary)
            throws GeneralSecurityException {
        // A null primaryStore is taken to mean build has already run.
        if ((ConcurrentHashMap) primaryStore == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        if (fullPrimitive == null && primitive == null) {
            throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
        }
        if (key.getStatus() != KeyStatusType.ENABLED) {
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }
        ConcurrentHashMap map = (ConcurrentHashMap) primaryStore;
        Integer keyId = key.getKeyId();
        OutputPrefixType prefixType = key.getOutputPrefixType();
        OutputPrefixType raw = OutputPrefixType.RAW;
        byte[] noPrefix = null;
        // RAW keys are parsed with no id requirement; any other prefix type requires the key's own
        // id.
        Integer idRequirement = prefixType == raw ? null : keyId;
        // The parsed key travels in the entry next to the raw key fields.
        PrimitiveKey parsedKey = MutableRegistry.GLOBAL.parseKey(ProtoKeySerialization.create(key.getKeyData().getTypeUrl(),
                key.getKeyData().getValue(), key.getKeyData().getKeyMaterialType(), key.getOutputPrefixType(), idRequirement));
        // Prefix is a marker byte (1 or 0) followed by the key id; ordinal 3 has no prefix.
        int ordinal = key.getOutputPrefixType().ordinal();
        byte[] outputPrefix;
        if (ordinal != 1) {
            // Ordinals 2 and 4 build the same five bytes: marker 0, then the id.
            if (ordinal != 2) {
                if (ordinal == 3) {
                    outputPrefix = PrimitiveKey.EMPTY_PREFIX;
                } else {
                    if (ordinal != 4) {
                        // Reached for ordinal 0 and any ordinal above 4.
                        throw new GeneralSecurityException("unknown output prefix type");
                    }
                    outputPrefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
                }
            } else {
                outputPrefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
            }
        } else {
            // ByteBuffer writes the id big-endian, so key id 0x01020304 gives the bytes 01 01 02
            // 03 04.
            outputPrefix = ByteBuffer.allocate(5).put((byte) 1).putInt(key.getKeyId()).array();
        }
        KeyStatusType status = key.getStatus();
        OutputPrefixType entryPrefixType = key.getOutputPrefixType();
        int entryKeyId = key.getKeyId();
        String typeUrl = key.getKeyData().getTypeUrl();
        PrimitiveEntry entry = new PrimitiveEntry(fullPrimitive, primitive, outputPrefix, status, entryPrefixType, entryKeyId,
                typeUrl, parsedKey);
        ArrayList list = new ArrayList<>();
        list.add(entry);
        byte[] entryPrefix = entry.outputPrefix;
        // The map key wraps a copy of the prefix, not the entry's own array.
        byte[] prefixCopy = entryPrefix != null ? Arrays.copyOf(entryPrefix, entryPrefix.length) : noPrefix;
        PrefixKey prefixKey = new PrefixKey(prefixCopy);
        // Stored lists are unmodifiable, so when a list already existed a new one is built from
        // the old entries followed by this one and put back; a list keeps its entries in insertion
        // order.
        List previous = (List) map.put(prefixKey, Collections.unmodifiableList(list));
        if (previous != null) {
            ArrayList merged = new ArrayList<>();
            merged.addAll(previous);
            merged.add(entry);
            map.put(prefixKey, Collections.unmodifiableList(merged));
        }
        // Only one primary is allowed; a second throws IllegalStateException after its entry is
        // already in the map.
        if (isPrimary) {
            if ((PrimitiveEntry) secondaryStore != null) {
                throw new IllegalStateException("you cannot set two primary primitives");
            }
            secondaryStore = entry;
        }
    }

    @Override
    public Object insertRecord(Object object, kotlin.coroutines.Continuation continuation) {
        Tag tag = (Tag) object;
        // TagDaoCall operation 0 inserts the tag along the same path as updateRecord.
        TagDaoCall call = new TagDaoCall(this, tag, 0);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) source, call, continuation);
    }

    /**
     * Stores into primaryStore, the key parser map of a kind 6 holder. The duplicate rule matches
     * registerKeySerializer.
     */
    public void registerKeyParser(KeyParser parser) {
        try {
            Class<ProtoKeySerialization> serializationClass = ProtoKeySerialization.class;
            Bytes objectId = parser.objectId;
            // Parsers are indexed by serialization class plus the parser's object id bytes, not by
            // key class.
            ParserIndex index = new ParserIndex(serializationClass, objectId);
            HashMap map = (HashMap) primaryStore;
            if (map.containsKey(index)) {
                KeyParser existing = (KeyParser) map.get(index);
                if (!existing.equals(parser) || !parser.equals(existing)) {
                    String message = "Attempt to register non-equal parser for already existing object of type: " + index;
                    throw new GeneralSecurityException(message);
                }
            } else {
                map.put(index, parser);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Stores into tertiaryStore, the parameters parser map, indexed with ParametersSerialization;
     * duplicates follow the registerKeyParser rule.
     */
    public void registerParametersParser(ParametersParser parser) {
        try {
            Class<ParametersSerialization> serializationClass = ParametersSerialization.class;
            Bytes objectId = parser.objectId;
            ParserIndex index = new ParserIndex(serializationClass, objectId);
            HashMap map = (HashMap) tertiaryStore;
            if (map.containsKey(index)) {
                ParametersParser existing = (ParametersParser) map.get(index);
                if (!existing.equals(parser) || !parser.equals(existing)) {
                    String message = "Attempt to register non-equal parser for already existing object of type: " + index;
                    throw new GeneralSecurityException(message);
                }
            } else {
                map.put(index, parser);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Stores into secondaryStore, the parameters serializer map, indexed by parameters class and
     * ParametersSerialization; duplicates follow the registerKeySerializer rule.
     */
    public void registerParametersSerializer(ParametersSerializer serializer) {
        try {
            SerializerIndex index = new SerializerIndex(serializer.parametersClass, ParametersSerialization.class);
            HashMap map = (HashMap) secondaryStore;
            if (map.containsKey(index)) {
                ParametersSerializer existing = (ParametersSerializer) map.get(index);
                if (!existing.equals(serializer) || !serializer.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                            + index);
                }
            } else {
                map.put(index, serializer);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed and
        // the erased cast never fails at run time; the return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
