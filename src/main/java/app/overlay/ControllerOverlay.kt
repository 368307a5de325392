package app.overlay

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BackHand
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.backpress.FlowBackPressedHandler
import app.dispatch2.NodeChainHead
import app.loading.progress.CursorController
import app.loading.progress.DrawablePointer
import app.loading.progress.InputMode
import app.loading.progress.ShapedPointer
import app.rss.ItunesOwner
import app.rss.OwnerBuilder
import app.rss.ParsedEntry
import app.source.ParsedSource
import app.style.CursorStyle
import app.ui.ContentColorLocal
import app.widgets.AuthorTag
import app.widgets.CategoryTag
import app.widgets.ChannelTag
import app.widgets.CommentsTag
import app.widgets.ContentTag
import app.widgets.DateTag
import app.widgets.DcDateTag
import app.widgets.DescriptionTag
import app.widgets.EnclosureTag
import app.widgets.GuidTag
import app.widgets.ImageTag
import app.widgets.ItemImageTag
import app.widgets.ItemTag
import app.widgets.ItunesAuthorTag
import app.widgets.ItunesCategoryTag
import app.widgets.ItunesDurationTag
import app.widgets.ItunesEpisodeTag
import app.widgets.ItunesEpisodeTypeTag
import app.widgets.ItunesExplicitTag
import app.widgets.ItunesImageTag
import app.widgets.ItunesKeywordsTag
import app.widgets.ItunesNewFeedUrlTag
import app.widgets.ItunesOwnerEmailTag
import app.widgets.ItunesOwnerNameTag
import app.widgets.ItunesOwnerTag
import app.widgets.ItunesSeasonTag
import app.widgets.ItunesSubtitleTag
import app.widgets.ItunesSummaryTag
import app.widgets.ItunesTypeTag
import app.widgets.LastBuildDateTag
import app.widgets.LinkTag
import app.widgets.MediaContentTag
import app.widgets.MediaImageTag
import app.widgets.MediaThumbnailTag
import app.widgets.PubDateTag
import app.widgets.RdfAuthorTag
import app.widgets.RdfCategoryTag
import app.widgets.RdfChannelTag
import app.widgets.RdfDateTag
import app.widgets.RdfDescriptionTag
import app.widgets.RdfImageTag
import app.widgets.RdfItemTag
import app.widgets.RdfLinkTag
import app.widgets.RdfTitleTag
import app.widgets.RdfUpdatePeriodTag
import app.widgets.SourceTag
import app.widgets.TitleTag
import app.widgets.UiHelpers
import app.widgets.UpdatePeriodTag
import app.widgets.UrlTag
import com.mivodex.zeus.R
import java.io.IOException
import java.lang.reflect.Modifier as JavaModifier
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Composable
fun showStateIcon(
    state: CursorController,
    style: CursorStyle,
    size: Dp,
) {
    // Only CURSOR mode draws the animated pointer with its hover and loading indicators. MOUSE
    // mode shows a static icon.
    when (state.settings.inputMode.value) {
        InputMode.CURSOR -> {
            drawController(state, style, size)
        }

        InputMode.ARROWS -> {
            UiHelpers.ArrowKeysOverlay(state)
        }

        InputMode.MOUSE -> {
            Icon(Icons.Filled.BackHand, contentDescription = null)
        }
    }
}

@Composable
fun drawCursor(
    modifier: Modifier = Modifier,
    style: CursorStyle,
    size: Dp,
) {
    val context = LocalContext.current
    when (style) {
        is DrawablePointer -> {
            val modifier2 = modifier.size(size).offset(style.offsetX, style.offsetY)
            Image(
                painterResource(R.drawable.cursor_windows),
                null,
                modifier2,
            )
        }

        is ShapedPointer -> {
            // Centre the shape on the pointer position
            val i = -(size / 2)
            // Size is applied before offset, so the drawn shape keeps its full size and only
            // moves. For example, a size of 20.dp shifts it by -10.dp on both axes.
            val b2 = modifier.size(size).offset(i, i)
            val shape = style.shape
            Box(
                modifier =
                    b2
                        .background(style.backgroundColor, shape)
                        .border(style.borderWidth, style.borderColor, shape),
            )
        }
    }
}

@Composable
fun drawController(
    controller: CursorController,
    style: CursorStyle,
    size: Dp,
) {
    val isHovered = controller.isHovered
    // Hovering grows the cursor by 30% with a bouncy spring (damping ratio 0.5, stiffness 1500).
    // For example, 24.dp grows to 31.2.dp.
    val cursorSize2 =
        animateDpAsState(
            if (isHovered.value) 1.3f * size else size,
            spring(0.5f, 1500f),
            label = "",
        ).value
    Box {
        drawCursor(style = style, size = cursorSize2)
        if (isHovered.value && controller.hoverProgress.floatValue > 0.0f) {
            // The hover ring takes precedence over the loading spinner and appears only once
            // progress is above zero. The ring is 20.dp wider than the cursor and shifted 10.dp up
            // and left so it surrounds it. For example, a 31.2.dp cursor gets a 51.2.dp ring.
            CircularProgressIndicator(
                progress = { controller.hoverProgress.floatValue },
                modifier = Modifier.size(cursorSize2 + 20.dp).offset((-10).dp, (-10).dp),
                color = Color.White,
                strokeWidth = 3.dp,
            )
        } else if (controller.isLoading.value) {
            // Without a progress value this spinner is indeterminate, shown while loading and not
            // hover-tracking.
            CircularProgressIndicator(
                modifier = Modifier.size(cursorSize2 + 20.dp).offset((-10).dp, (-10).dp),
                color = ContentColorLocal.current.accent,
                strokeWidth = 2.dp,
            )
        }
    }
}

@Composable
fun observeViewParent(
    str: String?,
    clickCallback: (() -> Unit)? = null,
) {
    // The handler survives recomposition. Both effects are keyed on Unit, so they run once per
    // entry into composition. The parent view and the str and clickCallback values captured then
    // stay in use even if they change later. unregister runs when the composable leaves
    // composition.
    val flowVar2 = remember { FlowBackPressedHandler() }
    val that = LocalView.current.parent
    LaunchedEffect(Unit) {
        flowVar2.observe(that)
    }
    val scope = rememberCoroutineScope()
    DisposableEffect(Unit) {
        flowVar2.register(scope, str, clickCallback)
        onDispose { flowVar2.unregister() }
    }
}

/**
 * Requires a no-argument constructor. getDeclaredConstructor also finds non-public ones, which is
 * why public access is checked explicitly. Every failure is rethrown as RuntimeException with the
 * cause attached. An exception thrown inside the constructor escapes as InvocationTargetException,
 * and a class that is not a ViewModel fails the cast with ClassCastException.
 */
fun instantiateViewModel(cls: Class<*>): ViewModel {
    val constructor =
        try {
            cls.getDeclaredConstructor()
        } catch (e3: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $cls", e3)
        }
    if (!JavaModifier.isPublic(constructor.modifiers)) {
        throw RuntimeException("Cannot create an instance of $cls")
    }
    try {
        val newInstance = constructor.newInstance()!!
        return newInstance as ViewModel
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $cls", e)
    } catch (e2: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $cls", e2)
    }
}

/**
 * Walks the feed one event at a time. The four flags record which element the parser is inside,
 * and each field is filed by them. Cancelling the coroutine ends the loop early and a partial
 * result is returned, not an exception.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun CoroutineScope.parseEntry(xmlPullParser: XmlPullParser): ParsedEntry {
    val builder = NodeChainHead()
    val image = builder.imageBuilder
    val channel = builder.channelBuilder
    val itunesChannel = builder.itunesChannelBuilder
    var eventType = xmlPullParser.eventType
    var insideChannel = false
    var insideChannelImage = false
    var insideItem = false
    var insideItunesOwner = false
    while (eventType != XmlPullParser.END_DOCUMENT && isActive) {
        if (eventType == XmlPullParser.START_TAG) {
            if (UiHelpers.matches(xmlPullParser, ChannelTag)) {
                insideChannel = true
            } else if (UiHelpers.matches(xmlPullParser, ItemTag)) {
                insideItem = true
            } else if (UiHelpers.matches(xmlPullParser, ItunesOwnerTag)) {
                insideItunesOwner = true
            } else if (UiHelpers.matches(xmlPullParser, LastBuildDateTag)) {
                if (insideChannel) {
                    channel.lastBuildDate = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, UpdatePeriodTag)) {
                if (insideChannel) {
                    channel.updatePeriod = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, UrlTag)) {
                if (insideChannelImage) {
                    image.url = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesCategoryTag)) {
                if (insideChannel) {
                    // The category name comes from the text attribute. Values that are empty after
                    // trimming are skipped, and each nested category element adds its own entry.
                    val category = xmlPullParser.getAttributeValue(null, "text")?.trim()
                    if (!category.isNullOrEmpty()) {
                        itunesChannel.categories.add(category)
                    }
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesTypeTag)) {
                if (insideChannel) {
                    itunesChannel.type = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesNewFeedUrlTag)) {
                if (insideChannel) {
                    itunesChannel.newsFeedUrl = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, AuthorTag)) {
                if (insideItem) {
                    builder.itemBuilder.author = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, DcDateTag)) {
                if (insideItem) {
                    val item = builder.itemBuilder
                    val date = UiHelpers.readText(xmlPullParser)
                    // pubDate takes precedence: dc:date fills the field only when it is still
                    // unset, while pubDate always overwrites it. So pubDate wins whichever order
                    // the two appear in.
                    if (item.pubDate == null) {
                        item.pubDate = date
                    }
                }
            } else if (UiHelpers.matches(xmlPullParser, CategoryTag)) {
                if (insideItem) {
                    val item = builder.itemBuilder
                    val category = UiHelpers.readText(xmlPullParser)
                    if (category != null) {
                        item.categories.add(category)
                    }
                }
            } else if (UiHelpers.matches(xmlPullParser, MediaThumbnailTag)) {
                if (insideItem) {
                    builder.itemBuilder.addImage(UiHelpers.readAttribute(xmlPullParser, UrlTag))
                }
            } else if (UiHelpers.matches(xmlPullParser, MediaContentTag)) {
                if (insideItem) {
                    builder.itemBuilder.addImage(UiHelpers.readAttribute(xmlPullParser, UrlTag))
                }
            } else if (UiHelpers.matches(xmlPullParser, EnclosureTag)) {
                if (insideItem) {
                    // All attributes are read first for the same reason: the fallback branch below
                    // calls nextText() and leaves the start tag. Each enclosure overwrites type,
                    // url and length on the same enclosureBuilder. A missing or non-numeric length
                    // becomes null.
                    val type = xmlPullParser.getAttributeValue(null, "type")?.trim()
                    val url = UiHelpers.readAttribute(xmlPullParser, UrlTag)
                    val length = xmlPullParser.getAttributeValue(null, "length")?.trim()
                    builder.enclosureBuilder.length = length?.toLongOrNull()
                    val enclosure = builder.enclosureBuilder
                    enclosure.type = type
                    enclosure.url = url
                    // Type is matched by substring, so "image/jpeg" counts as an image. Only the
                    // first audio or video URL in an item is kept.
                    if (type != null && type.contains("image")) {
                        builder.itemBuilder.addImage(url)
                    } else if (type != null && type.contains("audio")) {
                        val item = builder.itemBuilder
                        if (item.audio == null) {
                            item.audio = url
                        }
                    } else if (type != null && type.contains("video")) {
                        val item = builder.itemBuilder
                        if (item.video == null) {
                            item.video = url
                        }
                    } else {
                        val item = builder.itemBuilder
                        // With no recognised type, the element's text is used as an image. An
                        // empty enclosure element yields an empty string here.
                        val text = xmlPullParser.nextText()
                        item.addImage(text.trim())
                    }
                }
            } else if (UiHelpers.matches(xmlPullParser, SourceTag)) {
                if (insideItem) {
                    // The attribute must be read before nextText(), which moves the parser to
                    // END_TAG, where attributes are no longer available.
                    val url = UiHelpers.readAttribute(xmlPullParser, UrlTag)
                    val name = xmlPullParser.nextText()
                    val item = builder.itemBuilder
                    item.sourceName = name
                    item.sourceUrl = url
                }
            } else if (UiHelpers.matches(xmlPullParser, PubDateTag)) {
                if (insideItem) {
                    builder.itemBuilder.pubDate = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, GuidTag)) {
                if (insideItem) {
                    builder.itemBuilder.guid = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ContentTag)) {
                if (insideItem) {
                    val content = UiHelpers.readText(xmlPullParser)
                    builder.itemBuilder.content = content
                    builder.extractImage(content)
                }
            } else if (UiHelpers.matches(xmlPullParser, DateTag)) {
                if (insideItem) {
                    if (xmlPullParser.next() == XmlPullParser.TEXT) {
                        val item = builder.itemBuilder
                        item.pubDate = xmlPullParser.text.trim()
                    }
                    // The parser has already been advanced, so the loop's own next() is skipped
                    continue
                }
            } else if (UiHelpers.matches(xmlPullParser, MediaImageTag)) {
                if (insideItem) {
                    builder.itemBuilder.addImage(UiHelpers.readText(xmlPullParser))
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesEpisodeTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.episode = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesEpisodeTypeTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.episodeType = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesSeasonTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.season = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, CommentsTag)) {
                if (insideItem) {
                    val comments = UiHelpers.readText(xmlPullParser)
                    builder.itemBuilder.commentsUrl = comments
                }
            } else if (UiHelpers.matches(xmlPullParser, ItemImageTag)) {
                if (insideItem) {
                    val imageUrl = UiHelpers.readText(xmlPullParser)
                    builder.itemBuilder.addImage(imageUrl)
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesOwnerNameTag)) {
                if (insideItunesOwner) {
                    builder.ownerBuilder.name = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesOwnerEmailTag)) {
                if (insideItunesOwner) {
                    builder.ownerBuilder.email = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ImageTag)) {
                if (insideChannel && !insideItem) {
                    insideChannelImage = true
                } else if (insideItem) {
                    xmlPullParser.next()
                    val text = xmlPullParser.text?.trim()
                    if (!text.isNullOrEmpty()) {
                        builder.itemBuilder.addImage(text)
                    } else {
                        xmlPullParser.next()
                        if (UiHelpers.matches(xmlPullParser, LinkTag)) {
                            builder.itemBuilder.addImage(UiHelpers.readText(xmlPullParser))
                        }
                    }
                }
            } else if (UiHelpers.matches(xmlPullParser, TitleTag)) {
                // Title, link and description are only read inside a channel. Within it, an open
                // channel image is checked first, then the item, and anything else belongs to the
                // channel itself.
                if (insideChannel) {
                    if (insideChannelImage) {
                        image.title = UiHelpers.readText(xmlPullParser)
                    } else if (insideItem) {
                        builder.itemBuilder.title = UiHelpers.readText(xmlPullParser)
                    } else {
                        channel.title = UiHelpers.readText(xmlPullParser)
                    }
                }
            } else if (UiHelpers.matches(xmlPullParser, LinkTag)) {
                if (insideChannel) {
                    if (insideChannelImage) {
                        image.link = UiHelpers.readText(xmlPullParser)
                    } else if (insideItem) {
                        builder.itemBuilder.link = UiHelpers.readText(xmlPullParser)
                    } else {
                        channel.link = UiHelpers.readText(xmlPullParser)
                    }
                }
            } else if (UiHelpers.matches(xmlPullParser, DescriptionTag)) {
                if (insideChannel) {
                    // Unlike title and link, the item is checked before the channel image here.
                    if (insideItem) {
                        val description = UiHelpers.readText(xmlPullParser)
                        builder.itemBuilder.description = description
                        builder.extractImage(description)
                    } else if (insideChannelImage) {
                        image.description = UiHelpers.readText(xmlPullParser)
                    } else {
                        channel.description = UiHelpers.readText(xmlPullParser)
                    }
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesAuthorTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.author = UiHelpers.readText(xmlPullParser)
                } else if (insideChannel) {
                    itunesChannel.author = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesDurationTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.duration = UiHelpers.readText(xmlPullParser)
                } else if (insideChannel) {
                    itunesChannel.duration = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesKeywordsTag)) {
                // The text is read before the scope check, so the element is consumed even outside
                // both item and channel. A keyword list that splits to nothing leaves any earlier
                // value in place.
                val keywords = UiHelpers.readText(xmlPullParser)
                if (insideItem) {
                    val list = NodeChainHead.splitKeywords(keywords)
                    if (list.isNotEmpty()) {
                        builder.itunesItemBuilder.keywords = list
                    }
                } else if (insideChannel) {
                    val list = NodeChainHead.splitKeywords(keywords)
                    if (list.isNotEmpty()) {
                        itunesChannel.keywords = list
                    }
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesImageTag)) {
                if (insideItem) {
                    val itunesItem = builder.itunesItemBuilder
                    // iTunes images carry the URL in the href attribute, not as element text.
                    itunesItem.image = xmlPullParser.getAttributeValue(null, "href")?.trim()
                } else if (insideChannel) {
                    itunesChannel.image = xmlPullParser.getAttributeValue(null, "href")?.trim()
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesExplicitTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.explicit = UiHelpers.readText(xmlPullParser)
                } else if (insideChannel) {
                    itunesChannel.explicit = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesSubtitleTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.subtitle = UiHelpers.readText(xmlPullParser)
                } else if (insideChannel) {
                    itunesChannel.subtitle = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matches(xmlPullParser, ItunesSummaryTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.summary = UiHelpers.readText(xmlPullParser)
                } else if (insideChannel) {
                    itunesChannel.summary = UiHelpers.readText(xmlPullParser)
                }
            }
        } else if (eventType == XmlPullParser.END_TAG && UiHelpers.matches(xmlPullParser, ItemTag)) {
            // The item is finished before the flag is cleared, so fields read up to its end tag
            // belong to this item.
            builder.finishItem()
            insideItem = false
        } else if (eventType == XmlPullParser.END_TAG && UiHelpers.matches(xmlPullParser, ChannelTag)) {
            insideChannel = false
        } else if (eventType == XmlPullParser.END_TAG && UiHelpers.matches(xmlPullParser, ImageTag)) {
            insideChannelImage = false
        } else if (eventType == XmlPullParser.END_TAG && UiHelpers.matches(xmlPullParser, ItunesOwnerTag)) {
            // The collected name and email are snapshotted into an immutable owner. A fresh
            // builder is installed so that a later owner block starts empty.
            val owner = builder.ownerBuilder
            itunesChannel.owner = ItunesOwner(owner.name, owner.email)
            builder.ownerBuilder = OwnerBuilder()
            insideItunesOwner = false
        }
        eventType = xmlPullParser.next()
    }
    return builder.build()
}

/**
 * Reads an RSS 1.0 (RDF) feed with the same builder as parseEntry. Channel scope is tested before
 * item scope, so a title, link, description or date seen while both flags are set goes to the
 * channel. If the coroutine is cancelled, the loop stops and whatever was collected so far is
 * still built and returned.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun CoroutineScope.parseResource(xmlPullParser: XmlPullParser): ParsedEntry {
    val builder = NodeChainHead()
    val channel = builder.channelBuilder
    var eventType = xmlPullParser.eventType
    var insideChannel = false
    var insideItem = false
    while (eventType != XmlPullParser.END_DOCUMENT && isActive) {
        if (eventType == XmlPullParser.START_TAG) {
            if (UiHelpers.matchesRdf(xmlPullParser, RdfChannelTag)) {
                insideChannel = true
            } else if (UiHelpers.matchesRdf(xmlPullParser, RdfItemTag)) {
                insideItem = true
            } else if (UiHelpers.matchesRdf(xmlPullParser, RdfTitleTag)) {
                if (insideChannel) {
                    channel.title = UiHelpers.readText(xmlPullParser)
                } else if (insideItem) {
                    builder.itemBuilder.title = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matchesRdf(xmlPullParser, RdfLinkTag)) {
                if (insideChannel) {
                    channel.link = UiHelpers.readText(xmlPullParser)
                } else if (insideItem) {
                    builder.itemBuilder.link = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matchesRdf(xmlPullParser, RdfDescriptionTag)) {
                if (insideChannel) {
                    channel.description = UiHelpers.readText(xmlPullParser)
                } else if (insideItem) {
                    builder.itemBuilder.description = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matchesRdf(xmlPullParser, RdfDateTag)) {
                if (insideChannel) {
                    channel.lastBuildDate = UiHelpers.readText(xmlPullParser)
                } else if (insideItem) {
                    builder.itemBuilder.pubDate = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matchesRdf(xmlPullParser, RdfCategoryTag)) {
                if (insideItem) {
                    val item = builder.itemBuilder
                    val category = UiHelpers.readText(xmlPullParser)
                    if (category != null) {
                        item.categories.add(category)
                    }
                }
            } else if (UiHelpers.matchesRdf(xmlPullParser, RdfAuthorTag)) {
                if (insideItem) {
                    builder.itemBuilder.author = UiHelpers.readText(xmlPullParser)
                }
            } else if (UiHelpers.matchesRdf(xmlPullParser, RdfImageTag)) {
                // Taken from the attribute, not the element text, and in any scope. Each later
                // image element replaces the URL set by an earlier one.
                val resource = xmlPullParser.getAttributeValue(null, "rdf:resource")
                builder.imageBuilder.url = resource
            } else if (UiHelpers.matchesRdf(xmlPullParser, RdfUpdatePeriodTag) && insideChannel) {
                channel.updatePeriod = UiHelpers.readText(xmlPullParser)
            }
        } else if (eventType == XmlPullParser.END_TAG && UiHelpers.matchesRdf(xmlPullParser, RdfItemTag)) {
            builder.finishItem()
            insideItem = false
        } else if (eventType == XmlPullParser.END_TAG && UiHelpers.matchesRdf(xmlPullParser, RdfChannelTag)) {
            insideChannel = false
        }
        eventType = xmlPullParser.next()
    }
    return builder.build()
}

fun ParsedSource.countEntries(): Int {
    return entries().size
}

/**
 * Elements of context are added onto base one at a time, so a key present in both takes the value
 * from context. Example: base = Dispatchers.IO + job, context = Dispatchers.Main gives
 * Dispatchers.Main + job. An empty context returns base unchanged.
 */
fun combineContexts(base: CoroutineContext, context: CoroutineContext): CoroutineContext {
    if (context === EmptyCoroutineContext) {
        return base
    }
    return context.fold(base) { acc, element -> acc + element }
}
