/*
 * Builds a map style for a venue from a JSON style definition and answers lookups of per-layer
 * styles by layer id. The file constructor loads the JSON and reads the version first. It then
 * parses layer entries and a wayfinding block through read helpers, each of which compares the
 * stored version with a minimum before parsing a value. Version 1.1 reuses the 1.0 parsing, then
 * adds stroke min/max pairs and arrow settings to the wayfinding style that parsing produced.
 * Lookups scan the layer list in file order, optionally substituting building and floor ids into
 * placeholder ids, and toJSONObject writes id, name, version, layers and wayfinding back out.
 */
package com.fenterio.vmms.android.model.Styling

import android.graphics.Color
import com.fenterio.vmms.android.options.Options
import com.fenterio.vmms.util.JSONFileLoader
import com.fenterio.vmms.util.logging.BaseLogger
import com.fenterio.vmms.vmd.interfaces.VMDFile
import com.fenterio.vmms.vmd.model.BaseMapBuilding
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every secondary constructor ends here with DEFAULT_STYLE_ID, so a file style starts empty and is
 * then filled from JSON; built directly, a style has no layers, a default wayfinding style and a
 * name equal to its id.
 */
class VenueStyle @JvmOverloads constructor(
    private var styleId: String,
    venueId: String?,
    private val options: Options? = Options()
) {
    private var styleName: String
    /**
     * Never set to null in this class: init creates a default and readStyles only replaces it with
     * a newly built object, which toJSONObject relies on.
     */
    var wayfindingStyle: VenueWayfindingStyle? = null
        private set
    /**
     * Kept in file order; lookups return the first match, so a later entry with the same effective
     * id is never found.
     */
    private val layerStyles: MutableList<VenueLayerStyle>
    val venueId: String?
    var version: Float = 0f
        private set

    val id: String
        get() = styleId

    val name: String
        get() = styleName

    init {
        this.styleName = styleId
        this.layerStyles = java.util.ArrayList()
        this.wayfindingStyle = VenueWayfindingStyle()
        this.venueId = venueId

        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Created venue style: %s for venue: %s", styleId, venueId))
    }

    constructor(file: VMDFile?) : this(file, "")
    constructor(file: VMDFile?, venueId: String?) : this(
        file,
        venueId,
        Options()
    )
    /**
     * Overwrites id, name, version and styles from the file's JSON; a parse failure is logged and
     * keeps whatever was set before it.
     */
    constructor(file: VMDFile?, venueId: String?, options: Options?) : this(
        DEFAULT_STYLE_ID,
        venueId,
        options
    ) {
        val jsonString = JSONFileLoader.loadJSONFromVMDFile(file)
        try {
            val styleSpec = JSONObject(jsonString)
            // getString throws when "id" is absent, which skips all parsing below and keeps
            // DEFAULT_STYLE_ID.
            this.styleId = styleSpec.getString("id")

            // optString yields an empty string for a missing name, so the name falls back to the
            // id.
            this.styleName = styleSpec.optString("name")
            if (this.styleName == null || this.styleName.isEmpty()) {
                this.styleName = this.styleId
            }

            // Parse the script version
            var scriptVersion =
                readFloat(styleSpec, "version", null)
            // readFloat is given a null minimum because version is still 0 here and any minimum
            // would reject it. A missing or empty version becomes 1.0, but non-numeric text makes
            // Float.valueOf throw, so the catch runs with version 0 and no layers read.
            if (scriptVersion == null) {
                BaseLogger.logWarn(
                    String.format(
                        Locale.ENGLISH,
                        "Missing or invalid 'version' key from style definition. Defaulting to version '%.1f'.",
                        VERSION_1_0
                    )
                )

                // Assume version 1.0 when the key is missing
                scriptVersion = VERSION_1_0
            }
            // Must be set before readStyles: for example outline-color needs 1.1 and reads as null
            // for a 1.0 style.
            this.version = scriptVersion

            // Attempt to parse the style with one of the supported versions.
            if (this.version == VERSION_1_0) {
                readStyles(styleSpec)
            } else if (this.version == VERSION_1_1) {
                // Runs first so that, when a wayfinding block exists, wayfindingStyle is the new
                // object holding the legacy widths that readFloatPair uses as fallbacks.
                readStyles(styleSpec)

                // New pathline options
                val wayfinding = styleSpec.optJSONObject("wayfinding")
                if (wayfinding != null) this.wayfindingStyle?.apply {
                    var floatPairKey: HashMap<String, Float?>
                    // Example: path-stroke-width "4" and path-stroke-max-width "8" give min 4 and
                    // max 8, plus a deprecation warning because the legacy width is set.
                    floatPairKey = readFloatPair(
                        wayfinding,
                        "path-stroke-width",
                        this.pathStrokeWidth,
                        "path-stroke-min-width", "path-stroke-max-width", VERSION_1_1
                    )
                    this.pathStrokeMinWidth = floatPairKey["path-stroke-min-width"]
                    this.pathStrokeMaxWidth = floatPairKey["path-stroke-max-width"]
                    floatPairKey = readFloatPair(
                        wayfinding,
                        "highlighted-path-stroke-width",
                        this.highlightedPathStrokeWidth,
                        "highlighted-path-stroke-min-width",
                        "highlighted-path-stroke-max-width",
                        VERSION_1_1
                    )

                    this.highlightedPathStrokeMinWidth = floatPairKey["highlighted-path-stroke-min-width"]
                    this.highlightedPathStrokeMaxWidth = floatPairKey["highlighted-path-stroke-max-width"]

                    // A missing key assigns null here rather than leaving an earlier value.
                    this.pathArrowSize = readFloat(wayfinding, "path-arrow-size", VERSION_1_1)
                    this.pathArrowFillColor = readColor(wayfinding, "path-arrow-fill-color", VERSION_1_1)
                    this.pathArrowStrokeColor = readColor(wayfinding, "path-arrow-stroke-color", VERSION_1_1)

                    this.highlightedPathArrowSize = readFloat(wayfinding, "highlighted-path-arrow-size", VERSION_1_1)
                    this.highlightedPathArrowFillColor = readColor(wayfinding, "highlighted-path-arrow-fill-color", VERSION_1_1)
                    this.highlightedPathArrowStrokeColor = readColor(wayfinding, "highlighted-path-arrow-stroke-color", VERSION_1_1)
                }
            } else {
                // Unsupported versions read no layers and keep the default wayfinding style, yet
                // version keeps the value read from the file.
                BaseLogger.logWarn(
                    String.format(
                        Locale.ENGLISH,
                        "Unsupported version %f for style. Supported versions are: %s",
                        this.version,
                        SUPPORTED_STYLE_SPEC_VERSIONS.contentToString()
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions from getString, Float.valueOf or Color.parseColor stop parsing midway;
            // layers that readStyles already added stay in the list.
            BaseLogger.logError(
                String.format(
                    Locale.ENGLISH,
                    "Could not deserialize style data for map style: %s - %s",
                    file!!.filePath,
                    e.toString()
                )
            )
        }

        // Logs the final id; the log in init showed the default id.
        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Created venue style: %s for venue: %s", styleId, venueId))
    }

    /**
     * Returns null when version is below minVersion or the key is missing or empty; a null
     * minVersion skips the check, and non-numeric text throws NumberFormatException to the caller.
     */
    private fun readFloat(styleSpec: JSONObject, key: String, minVersion: Float?): Float? {

        if (minVersion != null) {
            if (version < minVersion) {
                return null
            }
        }
        val stringValue = styleSpec.optString(key)
        return if (stringValue != null && !stringValue.isEmpty()) {
            java.lang.Float.valueOf(stringValue)
        } else null
    }

    /**
     * Same version and emptiness rules as readFloat, returning the text unchanged.
     */
    private fun readString(styleSpec: JSONObject, key: String, minVersion: Float): String? {
        if (version < minVersion) {
            return null
        }
        val stringValue = styleSpec.optString(key)
        return if (stringValue != null && !stringValue.isEmpty()) {
            stringValue
        } else null
    }

    /**
     * Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException otherwise, which reaches the constructor's catch.
     */
    private fun readColor(styleSpec: JSONObject, key: String, minVersion: Float): Int? {
        if (version < minVersion) {
            return null
        }
        val stringValue = styleSpec.optString(key)
        return if (stringValue != null && !stringValue.isEmpty()) {
            Color.parseColor(stringValue)
        } else null
    }

    private fun readStyles(styleSpec: JSONObject) {
        // Read style for venue layers
        val layersSpec = styleSpec.optJSONArray("styles")
        if (layersSpec != null) {
            for (i in 0 until layersSpec.length()) {
                // Non-object entries and entries without a layer-id are skipped with a warning
                // instead of aborting the loop.
                val layerSpec = layersSpec.optJSONObject(i)
                val layerId = layerSpec?.optString("layer-id")
                if (layerSpec == null || layerId.isNullOrEmpty()) {
                    BaseLogger.logWarn("Found layer style with invalid layer id.")
                    continue
                }
                val layerStyle = VenueLayerStyle(layerId)
                layerStyle.fillColor = readColor(layerSpec, "fill-color", VERSION_1_0)
                layerStyle.fillPattern = readString(layerSpec, "fill-pattern", VERSION_1_0)
                layerStyle.outlineColor = readColor(layerSpec, "outline-color", VERSION_1_1)
                layerStyle.lineColor = readColor(layerSpec, "line-color", VERSION_1_0)
                layerStyle.textValue = readString(layerSpec, "text-value", VERSION_1_0)
                layerStyle.fontName = readString(layerSpec, "font-name", VERSION_1_0)
                layerStyle.fontSize = readFloat(layerSpec, "font-size", VERSION_1_0)
                layerStyle.fontColor = readColor(layerSpec, "font-color", VERSION_1_0)
                layerStyle.fontStrokeColor = readColor(layerSpec, "font-stroke-color", VERSION_1_0)
                layerStyle.fontStrokeWidth = readFloat(layerSpec, "font-stroke-width", VERSION_1_0)
                layerStyle.maxTextWidth = readFloat(layerSpec, "max-text-width", VERSION_1_0)
                layerStyle.iconName = readString(layerSpec, "icon-name", VERSION_1_0)
                var hidden: Boolean? = null
                if (version < VERSION_1_0) {
                    hidden = null
                } else {
                    // A missing or empty value gives false; only text Boolean.valueOf reads as
                    // true, such as "true" or "TRUE", hides the layer.
                    val stringValue = layerSpec.optString("hidden")
                    hidden =
                        stringValue != null && !stringValue.isEmpty() && java.lang.Boolean.valueOf(
                            stringValue
                        )
                }
                if (hidden == null) {
                    // Hidden when no value could be read
                    hidden = true
                }
                layerStyle.isHidden = hidden
                layerStyles.add(layerStyle)
            }
        }

        // Read wayfinding style
        val wayfindingSpec = styleSpec.optJSONObject("wayfinding")
        if (wayfindingSpec != null) {
            // The default from init is replaced only when a wayfinding block exists.
            val style = VenueWayfindingStyle()
            style.pathStrokeWidth = readFloat(wayfindingSpec, "path-stroke-width", VERSION_1_0)
            style.pathStrokeColor = readColor(wayfindingSpec, "path-stroke-color", VERSION_1_0)
            style.pathStrokeAlpha = readFloat(wayfindingSpec, "path-stroke-alpha", VERSION_1_0)
            style.highlightedPathStrokeWidth =
                readFloat(wayfindingSpec, "highlighted-path-stroke-width", VERSION_1_0)
            style.highlightedPathStrokeColor =
                readColor(wayfindingSpec, "highlighted-path-stroke-color", VERSION_1_0)
            style.highlightedPathStrokeAlpha =
                readFloat(wayfindingSpec, "highlighted-path-stroke-alpha", VERSION_1_0)

            // Add default values for v1.1 properties
            style.pathStrokeMinWidth = style.pathStrokeWidth
            style.pathStrokeMaxWidth = style.pathStrokeWidth
            style.highlightedPathStrokeMinWidth = style.highlightedPathStrokeWidth
            style.highlightedPathStrokeMaxWidth = style.highlightedPathStrokeWidth
            // For a 1.0 style min and max equal the single width; the 1.1 branch of the
            // constructor then overwrites them on this same object.
            wayfindingStyle = style
        }
    }

    /**
     * Passes a null floor, so any [FLOOR] placeholder is replaced with an empty string.
     */
    fun findStyleLayerForBuilding(
        building: BaseMapBuilding?,
        layerId: String?
    ): VenueLayerStyle? {
        return findStyleLayerForBuildingAndFloor(building, null, layerId)
    }

    fun findStyleLayerForBuildingAndFloor(
        building: BaseMapBuilding?,
        floor: BaseMapBuildingFloor?,
        layerId: String?
    ): VenueLayerStyle? {
        // Attempt to replace the building's id or floor id in the layer id
        val replacements = HashMap<String, String>()
        // Missing or empty ids become "", so with building B1 and no floor,
        // "[BUILDING]-[FLOOR]-rooms" becomes "B1--rooms".
        val floorId = if (floor != null && !floor.id.isEmpty()) floor.id else ""
        replacements["[FLOOR]"] = floorId
        val buildingId = if (building != null && !building.id.isEmpty()) building.id else ""
        replacements["[BUILDING]"] = buildingId

        // Find the first layer with a matching layer id, taking the
        // replacements into account.
        for (layerStyle in layerStyles) {
            // Example: "[BUILDING]-[FLOOR]-rooms" with building B1 and floor F2 becomes
            // "B1-F2-rooms" and matches that layerId.
            var styleLayerId = layerStyle.layerId
            for ((key, value) in replacements) {
                styleLayerId = styleLayerId.replace(key, value)
            }
            // A null layerId never equals a stored id, so it always ends in the not-found result.
            if (styleLayerId == layerId) {
                BaseLogger.logDebug(String.format(Locale.ENGLISH, "Found layer style matching: %s", layerId))
                return layerStyle
            }
        }
        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Did not find layer style matching: %s", layerId))
        return null
    }

    fun findStyleLayerForFloor(
        floor: BaseMapBuildingFloor?,
        layerId: String?
    ): VenueLayerStyle? {
        // The building comes from the floor, so a null floor clears both placeholders.
        return findStyleLayerForBuildingAndFloor(floor?.mapBuilding, floor, layerId)
    }

    /**
     * Compares stored ids exactly, without substitution, so "[FLOOR]-rooms" only matches that
     * literal text.
     */
    fun findStyleLayerWithId(layerId: String?): VenueLayerStyle? {
        for (layerStyle in layerStyles) {
            val styleLayerId: String = layerStyle.layerId
            if (styleLayerId == layerId) {
                BaseLogger.logDebug(
                    String.format(
                        Locale.ENGLISH,
                        "Found layer style matching: %s",
                        layerId
                    )
                )
                return layerStyle
            }
        }
        BaseLogger.logDebug(
            String.format(
                Locale.ENGLISH,
                "Did not find layer style matching: %s",
                layerId
            )
        )
        return null
    }

    /**
     * On a JSONException the partly filled object is returned.
     */
    fun toJSONObject(): JSONObject {
        val json = JSONObject()

        try {
            json.put("id", id)
            json.put("name", name)
            // 1.1f widens to 1.100000023841858; reading it back through optString and
            // Float.valueOf yields 1.1f again, so the version check still matches.
            json.put("version", version.toDouble())

            val layersSpec = JSONArray()
            layerStyles.forEach { layerStyle ->
                layersSpec.put(layerStyle.toJSONObject())
            }
            json.put("styles", layersSpec)

            json.put("wayfinding", wayfindingStyle!!.toJSONObject())
        } catch (e: JSONException) {
            BaseLogger.logError("Error creating json object for VenueStyle with id: '" + id + "', error: '" + e.message + "'")
        }

        return json
    }

    override fun toString(): String {
        return id ?: "(null)"
    }

    companion object {
        const val DEFAULT_STYLE_ID = "style_default"
        @JvmField
        var VERSION_1_0 = 1.0f
        @JvmField
        var VERSION_1_1 = 1.1f
        @JvmField
        var CURRENT_STYLE_SPEC_VERSION = VERSION_1_1
        @JvmField
        var SUPPORTED_STYLE_SPEC_VERSIONS = floatArrayOf(VERSION_1_0, VERSION_1_1)

        /**
         * Each explicit min or max key wins, otherwise the legacy value fills in, and both are
         * null when neither is present; callers look up results with the same key strings they
         * passed.
         */
        private fun readFloatPair(
            styleSpec: JSONObject,
            key: String,
            legacyValue: Float?,
            minValueKey: String,
            maxValueKey: String,
            deprecatedIn: Float
        ): HashMap<String, Float?> {
            val minStringValue = styleSpec.optString(minValueKey)
            val maxStringValue = styleSpec.optString(maxValueKey)

            // Legacy key for these values
            if (legacyValue != null) {
                // Warns whenever the legacy value is set, even when both new keys are present; %f
                // prints the version as 1.100000.
                BaseLogger.logWarn(
                    String.format(
                        Locale.ENGLISH,
                        "'%s' is depcreated in version %f. Use '%s' and '%s' instead.",
                        key, deprecatedIn, minValueKey, maxValueKey
                    )
                )
            }
            val minValue =
                if (minStringValue != null && !minStringValue.isEmpty()) java.lang.Float.valueOf(
                    minStringValue
                ) else legacyValue
            val maxValue =
                if (maxStringValue != null && !maxStringValue.isEmpty()) java.lang.Float.valueOf(
                    maxStringValue
                ) else legacyValue

            // Map values to keys before returning
            val map =
                HashMap<String, Float?>(2)
            map[minValueKey] = minValue
            map[maxValueKey] = maxValue
            return map
        }
    }
}
