/*
 * Defines a tree of team and athlete references, keyed by integer ids, and makes every level
 * Parcelable by hand so the tree can travel through Android Parcels. The root writes nothing of
 * its own and hands off to JogoSdeReferencias, which writes each map as a presence flag, a size,
 * and then key/value pairs. Each value class writes its fields in declaration order, with an int
 * flag of 0 or 1 before every nullable nested object. Each CREATOR reads back the same sequence in
 * the same order, so a class's writeToParcel and createFromParcel must change together, because a
 * single mismatch shifts every later read.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

/**
 * The parcel form of the root is exactly the parcel form of its referencias, with no header or
 * flag of its own.
 */
data class ApiRawTrJogoSde(
    val referencias: JogoSdeReferencias
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written because referencias is non-null, and the root CREATOR reads
        // it back directly with JogoSdeReferencias.CREATOR.
        referencias.writeToParcel(parcel, flags)
    }

    /**
     * Returning 0 declares that no file descriptors are carried; the nested classes return 0 for
     * the same reason.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Either map may be null, and null is kept distinct from empty: null writes a single 0, while
     * an empty map writes 1 and then size 0. For example, equipes = {7: E} with atletas = null
     * writes the ints 1, 1, 7, then E's fields, then 0.
     */
    data class JogoSdeReferencias(
        val equipes: HashMap<Int, JogoSdeEquipe>? = null,
        val atletas: HashMap<Int, JogoSdeAtleta>? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (equipes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(equipes.size)
                // HashMap iteration order is not fixed, but each entry carries its own key, so the
                // reader rebuilds the same mapping whatever order the entries arrive in.
                equipes.forEach { (key, value) ->
                    parcel.writeInt(key)
                    value.writeToParcel(parcel, flags)
                }
            }
            // The atletas section follows right after the last equipes entry, so the reader must
            // consume every team entry before it reaches this flag.
            if (atletas == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(atletas.size)
                atletas.forEach { (key, value) ->
                    parcel.writeInt(key)
                    value.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JogoSdeReferencias> {
                override fun createFromParcel(parcel: Parcel): JogoSdeReferencias {
                    // Only a flag of exactly 0 means null; any other int is taken as present and
                    // is followed by the size.
                    val equipes = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The map is presized to the written count, and repeat reads exactly that
                        // many key/value pairs, so the read position lands at the start of the
                        // atletas flag.
                        HashMap<Int, JogoSdeEquipe>(size).apply {
                            repeat(size) {
                                put(parcel.readInt(), JogoSdeEquipe.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                    val atletas = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        HashMap<Int, JogoSdeAtleta>(size).apply {
                            repeat(size) {
                                put(parcel.readInt(), JogoSdeAtleta.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                    return JogoSdeReferencias(equipes, atletas)
                }

                // Required by Parcelable.Creator for building typed arrays; the slots start as
                // null and are filled by the caller.
                override fun newArray(size: Int): Array<JogoSdeReferencias?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }

    /**
     * The team's optional escudos and cores each get a presence flag, while its required strings
     * and id are written bare.
     */
    data class JogoSdeEquipe(
        val nomePopular: String,
        val equipeId: Int,
        val escudos: JogoSdeEquipeEscudos? = null,
        val sigla: String,
        val cores: JogoSdeEquipeCores? = null,
        val isHomeTeam: Boolean

    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nomePopular)
            parcel.writeInt(equipeId)
            if (escudos == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                escudos.writeToParcel(parcel, flags)
            }
            // sigla sits between the escudos section and the cores flag, so moving either field on
            // one side only would misalign the reader.
            parcel.writeString(sigla)
            if (cores == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                cores.writeToParcel(parcel, flags)
            }
            // The boolean goes out as an int, and the reader treats any nonzero value as true.
            parcel.writeInt(if (isHomeTeam) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JogoSdeEquipe> {
                override fun createFromParcel(parcel: Parcel): JogoSdeEquipe {
                    // Kotlin evaluates constructor arguments left to right, so the reads run in
                    // the writer's order: name, id, escudos flag and body, sigla, cores flag and
                    // body, then the home flag.
                    return JogoSdeEquipe(
                        parcel.readString()!!,
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else JogoSdeEquipeEscudos.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else JogoSdeEquipeCores.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<JogoSdeEquipe?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Both fields are nullable strings, but no flag is needed because Parcel.writeString accepts
     * null and readString returns it.
     */
    data class JogoSdeEquipeEscudos(
        val png: String? = null,
        val svg: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(png)
            parcel.writeString(svg)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JogoSdeEquipeEscudos> {
                override fun createFromParcel(parcel: Parcel): JogoSdeEquipeEscudos {
                    return JogoSdeEquipeEscudos(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<JogoSdeEquipeEscudos?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Wraps a single required string, written and read without a flag.
     */
    data class JogoSdeEquipeCores(
        val primaria: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(primaria)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JogoSdeEquipeCores> {
                override fun createFromParcel(parcel: Parcel): JogoSdeEquipeCores {
                    return JogoSdeEquipeCores(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<JogoSdeEquipeCores?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * shirtNumber is a nullable string and needs no flag, while posicao, fotos and fotoContextual
     * are nested objects and each gets its own 0/1 flag.
     */
    data class JogoSdeAtleta(
        val nome: String,
        val nomePopular: String,
        val atletaId: Int,
        val shirtNumber: String? = null,
        val posicao: JogoSdeAtletaPosicao? = null,
        val fotos: JogoSdeAtletaFotos? = null,
        val fotoContextual: JogoSdeAtletaFotoContextual? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nome)
            parcel.writeString(nomePopular)
            parcel.writeInt(atletaId)
            parcel.writeString(shirtNumber)
            if (posicao == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                posicao.writeToParcel(parcel, flags)
            }
            if (fotos == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fotos.writeToParcel(parcel, flags)
            }
            // fotoContextual is the last thing written for an athlete, so the next map key or the
            // end of the parcel follows directly after it.
            if (fotoContextual == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fotoContextual.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JogoSdeAtleta> {
                override fun createFromParcel(parcel: Parcel): JogoSdeAtleta {
                    // The left-to-right argument order reproduces the writer: nome, nomePopular,
                    // atletaId, shirtNumber, then three flag-guarded nested reads.
                    return JogoSdeAtleta(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else JogoSdeAtletaPosicao.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else JogoSdeAtletaFotos.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else JogoSdeAtletaFotoContextual.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<JogoSdeAtleta?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Wraps one required string, so the record is just that string with no flag.
     */
    data class JogoSdeAtletaPosicao(
        val descricao: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(descricao)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JogoSdeAtletaPosicao> {
                override fun createFromParcel(parcel: Parcel): JogoSdeAtletaPosicao {
                    return JogoSdeAtletaPosicao(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<JogoSdeAtletaPosicao?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Has the same layout as the other single-string wrappers: one required string with no flag.
     */
    data class JogoSdeAtletaFotos(
        val g: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(g)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JogoSdeAtletaFotos> {
                override fun createFromParcel(parcel: Parcel): JogoSdeAtletaFotos {
                    return JogoSdeAtletaFotos(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<JogoSdeAtletaFotos?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Has the same single-string layout; the reader applies !! because the field type is non-null.
     */
    data class JogoSdeAtletaFotoContextual(
        val highlight: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(highlight)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JogoSdeAtletaFotoContextual> {
                override fun createFromParcel(parcel: Parcel): JogoSdeAtletaFotoContextual {
                    return JogoSdeAtletaFotoContextual(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<JogoSdeAtletaFotoContextual?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiRawTrJogoSde> {
            // Reads the references block straight from the start of the root's data, which mirrors
            // the root writeToParcel writing no header.
            override fun createFromParcel(parcel: Parcel): ApiRawTrJogoSde {
                return ApiRawTrJogoSde(JogoSdeReferencias.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ApiRawTrJogoSde?> {
                return arrayOfNulls(size)
            }
        }
    }
}
